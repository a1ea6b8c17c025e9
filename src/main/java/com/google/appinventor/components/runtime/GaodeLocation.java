/*
 * Wraps the AMap location client as a location component. The constructor sets up a battery-saving
 * client with a 10 s interval and registers this object as its listener. It also hooks into the
 * form's lifecycle: pausing stops updates, resuming restarts them while enabled, and clearing or
 * destroying releases the client. The client calls onLocationChanged for each fix. Errors are
 * posted to the UI thread through LocationErrorNotifier. Good fixes update the cached location and
 * coordinate fields and are posted through LocationChangedNotifier, with a flag saying whether the
 * device moved farther than DistanceInterval. The mode and interval setters edit the shared option
 * object and reapply it through applyLocationOption.
 */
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

public class GaodeLocation extends AbstractLocationComponent implements AMapLocationListener, Component, LocationComponent {
	private boolean enabled;
	/**
	 * Last successful fix in raw provider coordinates; the address, accuracy and Has* properties
	 * read it directly.
	 */
	private AMapLocation currentLocation;
	/**
	 * While true, the next fix counts as a move whatever the distance.
	 */
	private boolean firstFix = true;
	/**
	 * In milliseconds; 10000 matches the constructor's setInterval(10000).
	 */
	private int timeInterval=10000;
	/**
	 * 2 matches Battery_Saving, the mode the constructor sets.
	 */
	private int locationMode=2;

	private int distanceInterval = 5; // 0-1000

	/**
	 * latitude and longitude hold values after any Navigation conversion, so they can differ from
	 * currentLocation.
	 */
	double longitude = 0.0;
	double latitude = 0.0;
	double altitude =  0.0;
	float speed = 0.0f;
	AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	
	static {
		// Runs once when the class loads, before any client is built, so every client created
		// afterwards uses the HTTPS protocol.
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
	}

	public GaodeLocation(ComponentContainer container) {
		this(container, true);
	}

	/**
	 * The constructor never calls startLocation; updates begin from the resume hook or the Enabled
	 * setter. firstFix starts as the opposite of enabledAtStart, but the first fix still counts as
	 * a move because currentLocation starts null.
	 */
	public GaodeLocation(ComponentContainer container, final boolean enabledAtStart) {
		super(container.$form());
		this.enabled = enabledAtStart;
		this.firstFix = !enabledAtStart;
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
				// Unlike onDestroy, this also drops the client and option references after
				// releasing the client.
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
	 * A running client is stopped and started again so it resumes with the edited option; while
	 * disabled, the option is only stored on the client.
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
		// Unlike HasAccuracy, this does not check enabled, so it keeps reporting the last fix
		// after disabling.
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
	public void DistanceInterval(int meters) {
		// Values outside 0 to 1000 are ignored silently; an accepted value is passed on to every
		// registered listener.
		if ((meters < 0) || (meters > 1000)) {
			return;
		}
		this.distanceInterval = meters;
		for (LocationSensorListener listener : this.listeners) {
			listener.onDistanceIntervalChanged(this.distanceInterval);
		}
	}

	@Override
	@SimpleProperty
	@DesignerProperty(defaultValue = "True", editorType = "boolean")
	public void Enabled(boolean enabled) {
		this.enabled = enabled;
		// Resetting firstFix makes the first fix after any toggle count as a move. The client is
		// always stopped first, so enabling restarts it from a stopped state.
		this.firstFix = true;
		this.locationClient.stopLocation();
		if (enabled) {
			this.locationClient.startLocation();
		}
	}

	@SimpleProperty
	public boolean Enabled() {
		return this.enabled;
	}

	@SimpleFunction
	public String GetAddressField(int index) {
		if (this.currentLocation == null) {
			return "";
		}
		String field = null;
		// Indexes 1 to 12 pick the fields below. Any other index, like a field the provider left
		// null, yields "".
		switch (index) {
		case 1:
			field = this.currentLocation.getCountry();
			break;
		case 2:
			field = this.currentLocation.getProvince();
			break;
		case 3:
			field = this.currentLocation.getCity();
			break;
		case 4:
			field = this.currentLocation.getDistrict();
			break;
		case 5:
			field = this.currentLocation.getStreet();
			break;
		case 6:
			field = this.currentLocation.getStreetNum();
			break;
		case 7:
			field = this.currentLocation.getBuildingId();
			break;
		case 8:
			field = this.currentLocation.getFloor();
			break;
		case 9:
			field = this.currentLocation.getCityCode();
			break;
		case 10:
			field =  this.currentLocation.getAdCode();
			break;
		case 11:
			field = this.currentLocation.getPoiName();
			break;
		case 12:
			field = this.currentLocation.getAoiName();
			break;
		default:
			break;
		}
	
		if (field == null) {
			return "";
		}

		return field;
	}

	@SimpleProperty
	public boolean HasAccuracy() {
		// The Has* properties also require enabled, so they turn false on disabling even though
		// the cached fix remains.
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

	/**
	 * Dispatches on the calling thread without posting to the UI thread.
	 */
	@SimpleEvent
	public void LocationChanged(double latitude, double longitude, double altitude, float speed) {
		EventDispatcher.dispatchEvent(this, "LocationChanged", new Object[] { Double.valueOf(latitude), Double.valueOf(longitude),
				Double.valueOf(altitude), Float.valueOf(speed) });
	}

	@SimpleProperty
	public int LocationMode() {
		return locationMode;
	}

	@DesignerProperty(defaultValue = "2", editorType = "[[\"1\", \"组合 : 1\"], [\"2\", \"网络 : 2\"], [\"3\", \"GPS : 3\"]]")
	@SimpleProperty
	public void LocationMode(int mode) {
		// Only 1, 2 and 3 are accepted, mapping to Hight_Accuracy, Battery_Saving and
		// Device_Sensors; any other value leaves both the mode and the option unchanged.
		if(mode<=0 || mode >=4){
			return;
		}
		locationMode=mode;
		switch(mode){
			case 1:locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);break;
			case 2:locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);break;
			case 3:locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);break;
		}
		applyLocationOption();
	}

	@SimpleFunction
	public int LocationType(){
		// -1 means no fix has been cached yet.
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
	public void OnError(int errorCode, String errorInfo) {
		EventDispatcher.dispatchEvent(this, "OnError", new Object[] { Integer.valueOf(errorCode), errorInfo });
	}

	@SimpleProperty
	public int TimeInterval() {
		return this.timeInterval;
	}

	@SimpleProperty
	@DesignerProperty(defaultValue = "10000", editorType = "sensor_time_interval")
	public void TimeInterval(int interval) {
		// 0 switches to a single fix, and 1000 to 1800000 ms (1 s to 30 min) sets a repeating
		// interval. Any other value, such as 500, is ignored without touching the option or
		// notifying listeners.
		if(interval ==0){
			locationOption.setOnceLocation(true);
		}else if(interval>=1000 && interval<=1800000){
			locationOption.setOnceLocation(false);
			locationOption.setInterval(interval);
		}else{
			return;
		}
		this.timeInterval = interval;
		applyLocationOption();
		for (LocationSensorListener listener : this.listeners) {
			listener.onTimeIntervalChanged(this.timeInterval);
		}
	}

	public void onLocationChanged(AMapLocation location) {
		if(location ==null){
			return;
		}
		// A non-zero error code leaves the cached location as it was and sends the error to the UI
		// thread.
		if(location.getErrorCode() != 0){
			this.form.runOnUiThread(new LocationErrorNotifier(this,location));
			return;
		}
		boolean moved=false;
		// moved marks a real move: always on the first fix, otherwise when distanceInterval is 0 or
		// the distance exceeds it. With 5 m, a 3.2 m step gives false and a 7 m step gives true.
		if ((firstFix || currentLocation == null)) {
			moved=true;
		}else{
			float[] results=new float[1];
			Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), location.getLatitude(), location.getLongitude(), results);
			moved=(distanceInterval ==0 || !(results[0] <= distanceInterval));
		}
		// The cache is replaced even when moved is false, so distance is always measured from the
		// last fix rather than the last reported one.
		this.currentLocation=location;
		firstFix=false;

		
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		// The test uses the raw values; when it applies, only the exposed latitude and longitude
		// change, taken longitude first from the returned array.
		if (Navigation.needsCoordinateConversion(longitude, latitude)) {
			double coords[] = Navigation.convertCoordinates(location.getLongitude(), location.getLatitude());
			this.latitude = coords[1];
			this.longitude = coords[0];
		}
		this.altitude = location.getAltitude();
		this.speed = location.getSpeed();
		// The notifier gets both the moved flag and the raw fix, and runs on the UI thread.
		this.form.runOnUiThread(new LocationChangedNotifier(this,moved,location));
	}
}
