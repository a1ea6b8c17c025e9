/*
 * A single no-argument callback for components that must act when the form pauses.
 */
package com.google.appinventor.components.runtime;

/**
 * Told when the form is paused.
 */
public interface OnPauseListener {
  void onPause();
}
