/*
 * Gives child components the activity for building views, the owning form and a place to add their
 * views.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * A form or an arrangement, which holds the views of its components.
 */
public interface ComponentContainer {
  Activity $context();

  Form $form();

  void $add(AndroidViewComponent component);
}
