/*
 * A single no-argument callback for components that must act when the form is cleared.
 */
package com.google.appinventor.components.runtime;

/**
 * Told when the form is cleared.
 */
public interface OnClearListener {
  void onClear();
}
