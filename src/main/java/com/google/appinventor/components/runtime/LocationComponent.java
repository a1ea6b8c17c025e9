/*
 * Read-only location values plus an Enabled switch, which every location component implements.
 */
package com.google.appinventor.components.runtime;

/**
 * A component that gives the device's location.
 */
public interface LocationComponent {
  double Accuracy();

  double Altitude();

  double Latitude();

  double Longitude();

  void Enabled(boolean enabled);
}
