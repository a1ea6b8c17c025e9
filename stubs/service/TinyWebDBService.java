// Stand-in for a TinyWebDB web service: keeps the values stored under their tags in memory.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

import static java.nio.charset.StandardCharsets.UTF_8;

public class TinyWebDBService {
  private final Map<String, String> values = new ConcurrentHashMap<>();

  /** Serves POST /storeavalue (tag, value) and /getvalue (tag) on 127.0.0.1:port (0: any free port). */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", new TinyWebDBService()::handle);
    server.start();
    return server;
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<>();
    for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
      String[] kv = pair.split("=", 2);
      form.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
    }
    String tag = form.getOrDefault("tag", "");
    JSONArray reply = new JSONArray();
    // Every reply here is JSON, while the App Inventor TinyWebDB service answers a request with
    // fmt=html by writing a web page.
    switch (exchange.getRequestURI().getPath()) {
      case "/storeavalue":
        values.put(tag, form.getOrDefault("value", ""));
        reply.put("STORED").put(tag).put(values.get(tag));
        break;
      case "/getvalue":
        reply.put("VALUE").put(tag).put(values.getOrDefault(tag, ""));
        break;
      default:
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
        exchange.close();
        return;
    }
    byte[] body = reply.toString().getBytes(UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
