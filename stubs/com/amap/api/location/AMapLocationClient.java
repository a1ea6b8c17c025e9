// Stand-in for the AMap location SDK's client: fixes from Android's LocationManager (network
// provider when saving battery, else GPS), addresses from Android's Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient implements LocationListener {
  private final Context context;
  private final LocationManager manager;
  private AMapLocationClientOption option;
  private AMapLocationListener listener;

  public AMapLocationClient(Context context) {
    this.context = context;
    manager = context.getSystemService(LocationManager.class);
  }

  public void setLocationOption(AMapLocationClientOption option) {
    this.option = option;
  }

  public void setLocationListener(AMapLocationListener listener) {
    this.listener = listener;
  }

  public void startLocation() {
    String provider = option.mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
        ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
    if (!manager.isProviderEnabled(provider)) {
      listener.onLocationChanged(new AMapLocation(12, "定位服务未开启：" + provider));
      return;
    }
    // Hight_Accuracy gets GPS alone here, whereas the AMap SDK mixes GPS with network positioning
    // in that mode.
    manager.requestLocationUpdates(provider, option.interval, 0, this, Looper.getMainLooper());
  }

  public void stopLocation() {
    manager.removeUpdates(this);
  }

  public void onDestroy() {
    stopLocation();
  }

  @Override
  public void onLocationChanged(Location fix) {
    if (option.once) {
      stopLocation();
    }
    Address address = new Address(Locale.getDefault());
    try {
      List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
      address = found.isEmpty() ? address : found.get(0);
    } catch (Exception e) { // no geocoder: the fix goes on without its address
    }
    listener.onLocationChanged(new AMapLocation(fix, address));
  }
}
