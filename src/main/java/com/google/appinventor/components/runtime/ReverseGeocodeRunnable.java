/*
 * Builds the request from Navigation's service address and key plus this call's radius, POI type
 * and points, makes a blocking HTTP request, and on status 1 stores the regeocodes in Navigation
 * before queuing the procedure call.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.util.YailProcedure;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests a batch reverse geocode from the AMap REST API and passes the
 * resulting list to the procedure on the UI thread; failures are reported
 * to the Navigation component with error code 4005.
 */
class ReverseGeocodeRunnable implements Runnable {
    final Navigation navigation;
    final int radius;
    final String poiType;
    /**
     * Turned into the location query value by Navigation.locationParameter.
     */
    final double[] points;
    final YailProcedure procedure;

    ReverseGeocodeRunnable(Navigation navigation, int radius, String poiType, double[] points, YailProcedure procedure) {
        this.navigation = navigation;
        this.radius = radius;
        this.poiType = poiType;
        this.points = points;
        this.procedure = procedure;
    }

    @Override
    public void run() {
        // Only the "?batch=true" tail of this literal survives, because the replace below swaps
        // everything before "?" for navigation.serviceUrl.
        StringBuilder address = new StringBuilder("https://restapi.amap.com/v3/geocode/regeo?batch=true");
        // The service address is Navigation's ServiceURL setting, by default the one above.
        address.replace(0, address.indexOf("?"), navigation.serviceUrl);
        address.append("&key=").append(navigation.apiKey);
        address.append("&radius=").append(radius);
        address.append("&poitype=").append(poiType);
        // extensions=all is added only when poiType is non-empty and radius is above 0; an empty
        // type or a radius of 0 still sends both parameters but omits it.
        if (poiType.length() > 0 && radius > 0) {
            address.append("&extensions=all");
        }
        address.append("&location=").append(Navigation.locationParameter(points));
        HttpURLConnection connection = null;

        try {
            URL url = new URL(address.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            // getResponseCode sends the request; any code other than 200 is reported as code and
            // message joined by "::", such as "404::Not Found", and the procedure is not called.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Navigation.reportError(
                        navigation,
                        false,
                        ErrorMessages.ERROR_NAVIGATION_REVERSE_GEOCODE,
                        new Object[]{connection.getResponseCode() + "::" + connection.getResponseMessage()});
                // Returning here still runs the finally block, which disconnects.
                return;
            }
            JSONObject json = new JSONObject(Navigation.readResponse(connection));
            // Any status other than 1 is reported with the response's info text.
            if (json.getInt("status") == 1) {
                JSONArray regeocodes = json.getJSONArray("regeocodes");
                // Navigation keeps the raw array before the UI-thread call is posted, so it is
                // already stored when the procedure runs.
                Navigation.keepRegeocodes(navigation, regeocodes);
                YailList list = YailList.makeList(regeocodes);
                navigation.form.runOnUiThread(new YailListCallRunnable(this, list));
            } else {
                Navigation.reportError(navigation, false, ErrorMessages.ERROR_NAVIGATION_REVERSE_GEOCODE, new Object[]{json.getString("info")});
                return;
            }
        } catch (Exception exception) {
            // URL, I/O and JSON errors all end here, reported with the exception's message.
            Navigation.reportError(navigation, false, ErrorMessages.ERROR_NAVIGATION_REVERSE_GEOCODE, new Object[]{exception.getMessage()});
        } finally {
            // connection is still null if building the URL or opening the connection threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
