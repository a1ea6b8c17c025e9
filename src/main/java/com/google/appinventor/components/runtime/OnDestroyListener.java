/*
 * A single no-argument callback for components that must release things when the form ends.
 */
package com.google.appinventor.components.runtime;

/**
 * Told when the form is destroyed.
 */
public interface OnDestroyListener {
  void onDestroy();
}
