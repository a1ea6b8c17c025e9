/*
 * A single no-argument callback for components that must act when the form comes back.
 */
package com.google.appinventor.components.runtime;

/**
 * Told when the form is resumed.
 */
public interface OnResumeListener {
  void onResume();
}
