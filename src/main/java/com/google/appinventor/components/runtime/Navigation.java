/*
 * Reads (latitude, longitude) points, swaps each pair into longitude-first order, and passes the
 * radius, the encoded POI type, the coordinates and the procedure to a ReverseGeocodeRunnable on a
 * background thread. The static helpers build the location parameter, read a reply as UTF-8 text,
 * keep an answer in regeocodes and report errors. needsCoordinateConversion and convertCoordinates
 * form a separate pair: the first tests whether a point lies inside a fixed longitude/latitude
 * box, and the second shifts a point by a fixed formula.
 */
package com.google.appinventor.components.runtime;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * AMap's reverse geocoding web service. Inside China AMap uses GCJ-02 coordinates.
 */
public class Navigation extends AndroidNonvisibleComponent {
  String apiKey = "";
  String serviceUrl = "https://restapi.amap.com/v3/geocode/regeo";
  JSONArray regeocodes; // the last answer

  public Navigation(ComponentContainer container) {
    super(container.$form());
  }

  @SimpleProperty
  @DesignerProperty(defaultValue = "", editorType = "string")
  public void ApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  @SimpleProperty
  @DesignerProperty(defaultValue = "https://restapi.amap.com/v3/geocode/regeo", editorType = "string")
  public void ServiceURL(String serviceUrl) {
    this.serviceUrl = serviceUrl;
  }

  /** Points are (latitude, longitude) lists; the procedure gets the service's answers. */
  @SimpleFunction
  public void ReverseGeocode(int radius, String poiType, YailList points, YailProcedure callback) {
    // Two slots per point, with longitudes at even indexes and latitudes at odd ones; an empty
    // list gives an empty array.
    double[] lonLat = new double[points.size() * 2];
    for (int i = 0; i < lonLat.length; i++) {
      // Index 1 - i % 2 flips each pair. For points [[39.9, 116.4]], i = 0 reads item 1 (116.4)
      // and i = 1 reads item 0 (39.9), giving [116.4, 39.9]. A point that is not a list of at
      // least two numbers throws here, on the caller's thread.
      lonLat[i] = ((Number) ((List<?>) points.get(i / 2)).get(1 - i % 2)).doubleValue();
    }
    // The query's texts go percent-encoded, as Android's HTTP stack sends them.
    AsynchUtil.runAsynchronously(new ReverseGeocodeRunnable(this, radius, URLEncoder.encode(poiType, UTF_8), lonLat, callback));
  }

  static String readResponse(HttpURLConnection connection) throws IOException {
    // Reads the whole body at once and decodes it as UTF-8.
    return new String(connection.getInputStream().readAllBytes(), "UTF-8");
  }

  /** The points as "lon,lat" joined by | (percent-encoded). */
  static String locationParameter(double[] lonLat) {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < lonLat.length; i += 2) {
      // Numbers use Java's default double text, and %7C is the encoded separator, so [116.4, 39.9,
      // 121.5, 31.2] gives 116.4,39.9%7C121.5,31.2.
      text.append(i > 0 ? "%7C" : "").append(lonLat[i]).append(',').append(lonLat[i + 1]);
    }
    return text.toString();
  }

  static void keepRegeocodes(Navigation navigation, JSONArray regeocodes) {
    navigation.regeocodes = regeocodes;
  }

  // The report reaches the UI thread from any thread.
  static void reportError(Navigation navigation, boolean onUiThread, int errorNumber, Object[] args) {
    // Fires the form's error event under the function name ReverseGeocode, with args as the
    // message arguments.
    navigation.form.dispatchErrorOccurredEvent(navigation, "ReverseGeocode", errorNumber, args);
  }

  public static boolean needsCoordinateConversion(double lon, double lat) {
    // Both axes use strict bounds, so a point exactly on an edge gives false. For example, (116.4,
    // 39.9) gives true and (2.35, 48.85) gives false.
    return lon > 72.004 && lon < 137.8347 && lat > 0.8293 && lat < 55.8271;
  }

  /** WGS-84 to GCJ-02: {longitude, latitude}. */
  public static double[] convertCoordinates(double lon, double lat) {
    // x and y are offsets from longitude 105 and latitude 35, and r is the latitude in radians.
    double x = lon - 105;
    double y = lat - 35;
    double r = lat * PI / 180;
    double ee = 0.00669342162296594323;
    double m = 1 - ee * sin(r) * sin(r);
    double s = (20 * sin(6 * x * PI) + 20 * sin(2 * x * PI)) * 2 / 3;
    // At x = y = 0 every sine and root term is zero, so dLat = -100 and dLon = 300. The divisors
    // below turn these into degree shifts, and those divisors depend on the latitude through m and
    // r.
    double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) + s
        + (20 * sin(y * PI) + 40 * sin(y / 3 * PI) + 160 * sin(y / 12 * PI) + 320 * sin(y * PI / 30)) * 2 / 3;
    double dLon = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) + s
        + (20 * sin(x * PI) + 40 * sin(x / 3 * PI) + 150 * sin(x / 12 * PI) + 300 * sin(x / 30 * PI)) * 2 / 3;
    // Longitude comes first, matching the argument order.
    return new double[] {lon + dLon * 180 / (6378245 / sqrt(m) * cos(r) * PI),
        lat + dLat * 180 / (6378245 * (1 - ee) / (m * sqrt(m)) * PI)};
  }
}
