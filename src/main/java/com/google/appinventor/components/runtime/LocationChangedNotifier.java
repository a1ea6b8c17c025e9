/*
 * The move decision is made before this is built, and when run it does nothing unless moved is
 * true. It then fires LocationChanged with the component's latitude and longitude, read at run
 * time rather than at construction, and the fix's altitude and speed.
 */
package com.google.appinventor.components.runtime;

import com.amap.api.location.AMapLocation;

/**
 * Fires GaodeLocation's LocationChanged for a fix that counts as a move.
 */
class LocationChangedNotifier implements Runnable {
  private final GaodeLocation location;
  private final boolean moved;
  private final AMapLocation fix;

  LocationChangedNotifier(GaodeLocation location, boolean moved, AMapLocation fix) {
    this.location = location;
    this.moved = moved;
    this.fix = fix;
  }

  @Override
  public void run() {
    if (moved) {
      location.LocationChanged(location.latitude, location.longitude, fix.getAltitude(), fix.getSpeed());
    }
  }
}
