// Stand-in for AMap's reverse geocoding web service (batch /v3/geocode/regeo): answers each point
// from the request's own parameters.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AmapRegeoService {
  /** Serves GET /v3/geocode/regeo on 127.0.0.1:port (0: any free port). */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/v3/geocode/regeo", AmapRegeoService::handle);
    server.start();
    return server;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(kv[0], URLDecoder.decode(kv[1], UTF_8));
    }
    JSONObject answer = new JSONObject();
    try {
      JSONArray regeocodes = new JSONArray();
      // Each point gets an address built from its own longitude and latitude, always in a
      // regeocodes array; AMap looks up real addresses and gives one regeocode object unless
      // batch=true.
      for (String point : query.get("location").split("\\|")) {
        String[] lonLat = point.split(",");
        regeocodes.put(new JSONObject().put("formatted_address", "经度" + lonLat[0] + " 纬度" + lonLat[1]));
      }
      // Any non-empty key counts as valid here, unlike AMap, which checks the key itself.
      boolean keyed = !query.get("key").isEmpty();
      answer.put("status", keyed ? "1" : "0").put("info", keyed ? "OK" : "INVALID_USER_KEY").put("regeocodes", regeocodes);
    } catch (JSONException e) {
      throw new IOException(e);
    }
    byte[] body = answer.toString().getBytes(UTF_8);
    exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
