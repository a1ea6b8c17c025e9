/*
 * Shared base for location components: it passes the form up to its parent and holds a set of
 * listeners, so adding the same listener twice keeps only one.
 */
package com.google.appinventor.components.runtime;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the location components: the listeners told of their interval changes.
 */
public abstract class AbstractLocationComponent extends AndroidNonvisibleComponent implements LocationComponent {
  protected final Set<LocationSensorListener> listeners = new HashSet<>();

  protected AbstractLocationComponent(Form form) {
    super(form);
  }
}
