/*
 * Client for a LeanStorage REST service at serverUrl. Query builds a GET URL with the where clause
 * URL-encoded, and Batch posts a JSON body wrapping the given array of requests. Both go through
 * HttpUtils.request, which runs on a background thread and hands the reply text to a
 * StringCallback; the callback objects then turn it into procedure calls.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.YailProcedure;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Queries and batch requests to a LeanStorage REST service. Each request runs in the background and
 * answers through the procedures it is given, on the UI thread.
 */
public class LeanStorage extends AndroidNonvisibleComponent {
  private String serverUrl = "https://api.leancloud.cn";

  public LeanStorage(ComponentContainer container) {
    super(container.$form());
  }

  @DesignerProperty(defaultValue = "https://api.leancloud.cn", editorType = "string")
  @SimpleProperty
  public void ServerUrl(String url) {
    serverUrl = url;
  }

  /**
   * Finds the objects of a class that match where (JSON): success gets the count and the objects
   * (JSON text), error the reply's text.
   */
  @SimpleFunction
  public void Query(String className, String where, YailProcedure success, YailProcedure error) {
    // className goes into the path as it is, while where is encoded; for example, {"a":1} becomes
    // %7B%22a%22%3A1%7D.
    HttpUtils.request(serverUrl + "/1.1/classes/" + className + "?where=" + URLEncoder.encode(where, UTF_8),
        null, new LeanStorageCallback(this, success, error));
  }

  /**
   * Sends requests (a JSON array of {method, path, body}) in one batch: callback gets the count of
   * those that succeeded, or the reply's text when it fails.
   */
  @SimpleFunction
  public void Batch(String requests, YailProcedure callback) {
    // The requests text is spliced in raw, so it must already be a JSON array; for example, []
    // gives {"requests":[]}.
    HttpUtils.request(serverUrl + "/1.1/batch", "{\"requests\":" + requests + "}",
        new SuccessCountCallback(new FormCallbackHolder(this, callback)));
  }

  static class HttpUtils {
    interface StringCallback {
      void onSuccess(String result);

      void onError(String result);
    }

    /** GETs url, or POSTs body as JSON when there is one, in the background. */
    static void request(String url, String body, StringCallback callback) {
      // The lambda runs off the calling thread, so the callbacks are invoked from that background
      // thread and must post to the UI themselves.
      AsynchUtil.runAsynchronously(() -> {
        try {
          HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
          if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
              out.write(body.getBytes(UTF_8));
            }
          }
          // Status codes from 400 up read the error stream and go to onError; lower codes read the
          // normal stream and go to onSuccess.
          boolean ok = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST;
          InputStream in = ok ? connection.getInputStream() : connection.getErrorStream();
          // The reply is decoded as UTF-8 whatever charset the response declares.
          String reply = new String(in.readAllBytes(), UTF_8);
          if (ok) {
            callback.onSuccess(reply);
          } else {
            callback.onError(reply);
          }
        } catch (Exception e) {
          // Network, URL and stream errors, and a missing error stream, all become one onError
          // call carrying the exception's message.
          callback.onError("请求失败：" + e.getMessage());
        }
      });
    }
  }
}
