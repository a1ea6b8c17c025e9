package com.google.appinventor.components.runtime;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;

import java.util.Set;

/**
 * Location component backed by the AMap client. Fixes are cached here, and events are posted to
 * the UI thread through notifier runnables.
 */
public class GaodeLocation extends AbstractLocationComponent implements AMapLocationListener, Component, LocationComponent {
	private boolean enabled;
	private AMapLocation currentLocation;
	private boolean firstFix = true;
	private int timeInterval=10000;
	private int locationMode=2;

	/**
	 * The DistanceInterval setter enforces this range.
	 */
	private int distanceInterval = 5; // 0-1000

	double longitude = 0.0;
	double latitude = 0.0;
	double altitude =  0.0;
	float speed = (float) 0.0;
	AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	
	static {
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
	}

	public GaodeLocation(ComponentContainer paramComponentContainer) {
		this(paramComponentContainer, true);
	}

	public GaodeLocation(ComponentContainer paramComponentContainer, final boolean paramBoolean) {
		super(paramComponentContainer.$form());
		this.enabled = paramBoolean;
		// Starts as true only when constructed disabled; a fix arriving after Enabled is later set
		// still counts as first.
		this.firstFix = (paramBoolean ? false : true);
		locationClient = new AMapLocationClient(this.form);
		locationOption = new AMapLocationClientOption();
		locationOption.setGpsFirst(false);
		locationOption.setOnceLocationLatest(false);
		locationOption.setSensorEnable(true);
		 // 设置定位模式 高精度定位模式: Hight_Accuracy 仅使用设备：Device_Sensors 低功耗模式: Battery_Saving
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		// 设置定位间隔,单位毫秒
		locationOption.setInterval(10000);
		//设置定位参数
		locationClient.setLocationOption(locationOption);
		locationClient.setLocationListener(this);
		
		//所有需要手动销毁的都添加到这里
		this.form.registerForOnDestroy(new OnDestroyListener() {
				public void onDestroy() {
					locationClient.stopLocation();
					locationClient.onDestroy();
					currentLocation = null;
				}
			});

		//所有可以停止的都添加到这里
		this.form.registerForOnClear(new OnClearListener() {
				// After a clear, locationClient and locationOption are null.
				public void onClear() {
					locationClient.stopLocation();
					locationClient.onDestroy();
					currentLocation = null;
					locationClient = null;
					locationOption=null;
				}
			});

		this.form.registerForOnPause(new OnPauseListener() {
				public void onPause() {
					locationClient.stopLocation();
				}
			});

		// Restarts only while Enabled is true.
		this.form.registerForOnResume(new OnResumeListener() {
				public void onResume() {
					if (enabled) {
						locationClient.startLocation();
					}
				}
			});
	}

	/**
	 * The option must be handed to the client again after each change. A stop/start cycle makes it
	 * take effect at once, but only while enabled.
	 */
	private void applyLocationOption() {
		locationClient.setLocationOption(locationOption);
		if(enabled){
			locationClient.stopLocation();
			locationClient.startLocation();
		}
	}

	@Override
	@SimpleProperty
	public double Accuracy() {
		if ((this.currentLocation != null) && (this.currentLocation.hasAccuracy())) {
			return this.currentLocation.getAccuracy();
		}
		return 0.0D;
	}

	@Override
	@SimpleProperty
	public double Altitude() {
		return this.altitude;
	}

	@SimpleProperty
	public String CurrentAddress() {
		return this.currentLocation == null ? "" : this.currentLocation.getAddress();
	}

	@SimpleProperty
	public int DistanceInterval() {
		return this.distanceInterval;
	}

	@SimpleProperty
	@DesignerProperty(defaultValue = "5", editorType = "sensor_dist_interval")
	public void DistanceInterval(int paramInt) {
		// Values outside 0–1000 are ignored silently, and listeners are not notified.
		if ((paramInt < 0) || (paramInt > 1000)) {
			return;
		}
		this.distanceInterval = paramInt;
		for (LocationSensorListener localLocationSensorListener : (Set<LocationSensorListener>) this.listeners) {
			localLocationSensorListener.onDistanceIntervalChanged(this.distanceInterval);
		}
	}

	@Override
	@SimpleProperty
	@DesignerProperty(defaultValue = "True", editorType = "boolean")
	public void Enabled(boolean paramBoolean) {
		this.enabled = paramBoolean;
		// Resetting firstFix makes the next fix always count as a move.
		this.firstFix = true;
		this.locationClient.stopLocation();
		if (paramBoolean) {
			this.locationClient.startLocation();
		}
	}

	@SimpleProperty
	public boolean Enabled() {
		return this.enabled;
	}

	/**
	 * Index 1–12 selects country through AOI name. Any other index, a missing fix or a null field
	 * gives "".
	 */
	@SimpleFunction
	public String GetAddressField(int paramInt) {
		if (this.currentLocation == null) {
			return "";
		}
		String localString = null;
		switch (paramInt) {
		case 1:
			localString = this.currentLocation.getCountry();
			break;
		case 2:
			localString = this.currentLocation.getProvince();
			break;
		case 3:
			localString = this.currentLocation.getCity();
			break;
		case 4:
			localString = this.currentLocation.getDistrict();
			break;
		case 5:
			localString = this.currentLocation.getStreet();
			break;
		case 6:
			localString = this.currentLocation.getStreetNum();
			break;
		case 7:
			localString = this.currentLocation.getBuildingId();
			break;
		case 8:
			localString = this.currentLocation.getFloor();
			break;
		case 9:
			localString = this.currentLocation.getCityCode();
			break;
		case 10:
			localString =  this.currentLocation.getAdCode();
			break;
		case 11:
			localString = this.currentLocation.getPoiName();
			break;
		case 12:
			localString = this.currentLocation.getAoiName();
			break;
		default:
			break;
		}
	
		if (localString == null) {
			return "";
		}

		return localString;
	}

	@SimpleProperty
	public boolean HasAccuracy() {
		// The Has* checks are false while disabled, even if a fix is cached.
		return (this.enabled) && (this.currentLocation != null) && (this.currentLocation.hasAccuracy());
	}

	@SimpleProperty
	public boolean HasAltitude() {
		return (this.enabled) && (this.currentLocation != null) && (this.currentLocation.hasAltitude());
	}

	@SimpleProperty
	public boolean HasBearing() {
		return (this.enabled) && (this.currentLocation != null) && (this.currentLocation.hasBearing());
	}

	@SimpleProperty
	public boolean HasLongitudeLatitude() {
		return (this.enabled) && (this.currentLocation != null);
	}

	@SimpleProperty
	public boolean HasSpeed() {
		return (this.enabled) && (this.currentLocation != null) && (this.currentLocation.hasSpeed());
	}

	@Override
	@SimpleProperty
	public double Latitude() {
		return this.latitude;
	}

	@SimpleEvent
	public void LocationChanged(double paramDouble1, double paramDouble2, double paramDouble3, float paramFloat) {
		EventDispatcher.dispatchEvent(this, "LocationChanged", new Object[] { Double.valueOf(paramDouble1), Double.valueOf(paramDouble2),
				Double.valueOf(paramDouble3), Float.valueOf(paramFloat) });
	}

	@SimpleProperty
	public int LocationMode() {
		return locationMode;
	}

	@DesignerProperty(defaultValue = "2", editorType = "[[\"1\", \"组合 : 1\"], [\"2\", \"网络 : 2\"], [\"3\", \"GPS : 3\"]]")
	@SimpleProperty
	public void LocationMode(int paramInt) {
		// Only 1–3 are accepted: 1 high accuracy, 2 battery saving, 3 device sensors only.
		if(paramInt<=0 || paramInt >=4){
			return;
		}
		locationMode=paramInt;
		switch(paramInt){
			case 1:locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);break;
			case 2:locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);break;
			case 3:locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);break;
		}
		applyLocationOption();
	}

	@SimpleFunction
	public int LocationType(){
		// -1 means no fix has arrived yet.
		if(this.currentLocation == null){
			return -1;
		}
		return this.currentLocation.getLocationType();
	}
	
	@Override
	@SimpleProperty
	public double Longitude() {
		return this.longitude;
	}

	@SimpleEvent
	public void OnError(int paramInt, String paramString) {
		EventDispatcher.dispatchEvent(this, "OnError", new Object[] { Integer.valueOf(paramInt), paramString });
	}

	@SimpleProperty
	public int TimeInterval() {
		return this.timeInterval;
	}

	@SimpleProperty
	@DesignerProperty(defaultValue = "10000", editorType = "sensor_time_interval")
	public void TimeInterval(int paramInt) {
		// 0 requests a single fix, and 1000–1800000 ms sets the repeat interval. Anything else is
		// ignored without notifying listeners.
		if(paramInt ==0){
			locationOption.setOnceLocation(true);
		}else if(paramInt>=1000 && paramInt<=1800000){
			locationOption.setOnceLocation(false);
			locationOption.setInterval(paramInt);
		}else{
			return;
		}
		this.timeInterval = paramInt;
		applyLocationOption();
		for (LocationSensorListener localLocationSensorListener : (Set<LocationSensorListener>) this.listeners) {
			localLocationSensorListener.onTimeIntervalChanged(this.timeInterval);
		}
	}

	public void onLocationChanged(AMapLocation paramAMapLocation) {
		if(paramAMapLocation ==null){
			return;
		}
		// Error fixes go to OnError and leave every cached value unchanged.
		if(paramAMapLocation.getErrorCode() != 0){
			this.form.runOnUiThread(new LocationErrorNotifier(this,paramAMapLocation));
			return;
		}
		boolean bool=false;
		// bool marks a real move: always on the first fix, otherwise when distanceInterval is 0 or
		// the distance exceeds it. With 5 m, a 3.2 m step gives false and a 7 m step gives true.
		if ((firstFix || currentLocation == null)) {
			bool=true;
		}else{
			float[] results=new float[1];
			Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), paramAMapLocation.getLatitude(), paramAMapLocation.getLongitude(), results);
			bool=(distanceInterval ==0 || !(results[0] <= distanceInterval));
		}
		// The cache is replaced even when bool is false, so distance is always measured from the
		// last fix rather than the last reported one.
		this.currentLocation=paramAMapLocation;
		firstFix=false;

		
		this.latitude = paramAMapLocation.getLatitude();
		this.longitude = paramAMapLocation.getLongitude();
		// Only the exposed latitude/longitude are converted. currentLocation keeps raw values for
		// the distance check and address fields.
		if (Navigation.needsCoordinateConversion(longitude, latitude)) {
			double coords[] = Navigation.convertCoordinates(paramAMapLocation.getLongitude(), paramAMapLocation.getLatitude());
			this.latitude = coords[1];
			this.longitude = coords[0];
		}
		this.altitude = paramAMapLocation.getAltitude();
		this.speed = paramAMapLocation.getSpeed();
		this.form.runOnUiThread(new LocationChangedNotifier(this,bool,paramAMapLocation));
	}
}
