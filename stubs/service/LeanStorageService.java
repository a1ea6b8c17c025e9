// Stand-in for the LeanStorage REST service: keeps objects in memory, answers queries and batches.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class LeanStorageService {
  private final Map<String, List<JSONObject>> classes = new HashMap<>();
  private int nextId;

  /**
   * Serves GET /1.1/classes/NAME?where=JSON (objects whose fields equal where's) and POST /1.1/batch
   * ({"requests": [{"method": "POST", "path": "/1.1/classes/NAME", "body": {...}}]}) on
   * 127.0.0.1:port (0: any free port).
   */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/1.1/", new LeanStorageService()::handle);
    server.start();
    return server;
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getRawQuery();
    int status = HttpURLConnection.HTTP_OK;
    Object reply;
    try {
      if (path.equals("/1.1/batch")) {
        JSONArray requests = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), UTF_8))
            .getJSONArray("requests");
        JSONArray answers = new JSONArray();
        for (int i = 0; i < requests.length(); i++) {
          JSONObject request = requests.getJSONObject(i);
          // Only POST sub-requests create objects and every other method gets an error, while
          // LeanStorage's batch also runs PUT and DELETE.
          answers.put(request.getString("method").equals("POST")
              ? new JSONObject().put("success", create(request.getString("path"), request.getJSONObject("body")))
              : new JSONObject("{\"error\":" + error(404, "不支持的请求") + "}"));
        }
        reply = answers;
      } else {
        JSONObject where = new JSONObject(query == null ? "{}" : URLDecoder.decode(query.substring(6), UTF_8));
        JSONArray results = new JSONArray();
        for (JSONObject object : objects(path)) {
          boolean match = true;
          for (Iterator<String> keys = where.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Fields match only by equal string form, so operators such as $gt are compared as
            // plain values, unlike LeanStorage, which applies them.
            match &= String.valueOf(where.get(key)).equals(String.valueOf(object.opt(key)));
          }
          if (match) {
            results.put(object);
          }
        }
        reply = new JSONObject().put("results", results);
      }
    } catch (JSONException e) {
      status = HttpURLConnection.HTTP_BAD_REQUEST;
      reply = error(107, e.getMessage());
    }
    byte[] body = reply.toString().getBytes(UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  private List<JSONObject> objects(String path) {
    return classes.computeIfAbsent(path.replaceFirst("^/1\\.1/classes/", ""), name -> new ArrayList<>());
  }

  private JSONObject create(String path, JSONObject object) throws JSONException {
    // Ids here are counting numbers and no createdAt is set or returned; LeanStorage generates its
    // own ids and answers with a createdAt time.
    object.put("objectId", Integer.toString(++nextId));
    objects(path).add(object);
    return new JSONObject().put("objectId", object.get("objectId"));
  }

  private static String error(int code, String message) {
    return "{\"code\":" + code + ",\"error\":" + JSONObject.quote(message) + "}";
  }
}
