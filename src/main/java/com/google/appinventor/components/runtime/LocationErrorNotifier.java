/*
 * Passes the fix's error code and text to GaodeLocation's OnError when run; it fires whatever the
 * code is, so callers choose when to post it.
 */
package com.google.appinventor.components.runtime;

import com.amap.api.location.AMapLocation;

/**
 * Fires GaodeLocation's OnError for a fix with an error code.
 */
class LocationErrorNotifier implements Runnable {
  private final GaodeLocation location;
  private final AMapLocation fix;

  LocationErrorNotifier(GaodeLocation location, AMapLocation fix) {
    this.location = location;
    this.fix = fix;
  }

  @Override
  public void run() {
    location.OnError(fix.getErrorCode(), fix.getErrorInfo());
  }
}
