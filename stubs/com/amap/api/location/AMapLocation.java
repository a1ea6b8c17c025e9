// Stand-in for the AMap location SDK's fix: an Android fix with its address from Android's
// Geocoder, or an error. Android's addresses have no floor, city code, ad code or AOI.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

import java.util.Locale;

public class AMapLocation extends Location {
  private final Address address;
  private int errorCode;
  private String errorInfo;

  AMapLocation(Location fix, Address address) {
    super(fix);
    this.address = address;
  }

  AMapLocation(int errorCode, String errorInfo) {
    super("");
    address = new Address(Locale.getDefault());
    this.errorCode = errorCode;
    this.errorInfo = errorInfo;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorInfo() {
    return errorInfo;
  }

  /** 1: satellite fix, 2: network fix. */
  public int getLocationType() {
    // Only 1 or 2 ever come back here, while the AMap SDK also reports Wi-Fi, cell and cached
    // fixes with their own type codes.
    return "gps".equals(getProvider()) ? 1 : 2;
  }

  public String getAddress() {
    String line = address.getAddressLine(0);
    return line == null ? "" : line;
  }

  public String getCountry() {
    return address.getCountryName();
  }

  public String getProvince() {
    return address.getAdminArea();
  }

  public String getCity() {
    return address.getLocality();
  }

  public String getDistrict() {
    return address.getSubLocality();
  }

  public String getStreet() {
    return address.getThoroughfare();
  }

  public String getStreetNum() {
    return address.getSubThoroughfare();
  }

  public String getBuildingId() {
    return address.getPremises();
  }

  public String getFloor() {
    return null;
  }

  public String getCityCode() {
    return null;
  }

  public String getAdCode() {
    return null;
  }

  public String getPoiName() {
    return address.getFeatureName();
  }

  public String getAoiName() {
    return null;
  }
}
