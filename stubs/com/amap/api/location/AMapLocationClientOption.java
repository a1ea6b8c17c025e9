// Stand-in for the AMap location SDK's client option.
package com.amap.api.location;

public class AMapLocationClientOption {
  public enum AMapLocationProtocol { HTTPS }

  public enum AMapLocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

  AMapLocationMode mode;
  /**
   * Stays 0 unless set; the AMap SDK's own default is 2000 ms.
   */
  long interval;
  boolean once;

  // The stand-in talks to no service; Android's location providers settle these.
  public static void setLocationProtocol(AMapLocationProtocol protocol) {
  }

  public void setGpsFirst(boolean gpsFirst) {
  }

  public void setOnceLocationLatest(boolean latest) {
  }

  public void setSensorEnable(boolean enable) {
  }

  public void setLocationMode(AMapLocationMode mode) {
    this.mode = mode;
  }

  public void setInterval(long interval) {
    this.interval = interval;
  }

  public void setOnceLocation(boolean once) {
    this.once = once;
  }
}
