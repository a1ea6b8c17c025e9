/*
 * Lets a listener receive the new distance interval or time interval whenever either one changes.
 */
package com.google.appinventor.components.runtime;

/**
 * Told when a location component's update intervals change.
 */
public interface LocationSensorListener {
  void onDistanceIntervalChanged(int distanceInterval);

  void onTimeIntervalChanged(int timeInterval);
}
