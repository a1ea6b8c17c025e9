/*
 * StoreValue and GetValue build URL-encoded form bodies and hand them to post. post sends each
 * body to serviceURL plus a command path on a background thread, then gives the reply text or an
 * error message to the AsyncCallbackPair it was passed: TinyWebDBCallback for stores,
 * GotValueHolder for reads. json turns a block value into the JSON text that a store request
 * carries.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.AsyncCallbackPair;
import com.google.appinventor.components.runtime.util.AsynchUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.StringJoiner;

import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stores values under tags in a TinyWebDB web service and gets them back. Requests run in the
 * background; their answers reach the events on the form's handler.
 */
public class TinyWebDB extends AndroidNonvisibleComponent {
  private String serviceURL = "http://tinywebdb.appinventor.mit.edu";

  public TinyWebDB(ComponentContainer container) {
    super(container.$form());
  }

  @DesignerProperty(defaultValue = "http://tinywebdb.appinventor.mit.edu", editorType = "string")
  @SimpleProperty
  public void ServiceURL(String url) {
    serviceURL = url;
  }

  @SimpleFunction
  public void StoreValue(String tag, Object valueToStore) {
    // The value is turned into JSON first and then URL-encoded, so the body reads tag=...&value=
    // followed by the encoded JSON.
    post("/storeavalue", "tag=" + URLEncoder.encode(tag, UTF_8) + "&value="
        + URLEncoder.encode(json(valueToStore), UTF_8), new TinyWebDBCallback(this));
  }

  /** A value as the service keeps it, JSON text: numbers and booleans as they are, lists as arrays, else text. */
  static String json(Object value) {
    // Numbers and booleans keep their Java text, so 2.5 gives 2.5 and true gives true.
    if (value instanceof Number || value instanceof Boolean) {
      return value.toString();
    }
    if (value instanceof List) {
      StringJoiner items = new StringJoiner(",", "[", "]");
      for (Object item : (List<?>) value) {
        // Recursive, so nested lists become nested arrays: a list of 1, a and a list holding true
        // gives [1,"a",[true]].
        items.add(json(item));
      }
      return items.toString();
    }
    // Everything else is quoted as a JSON string; null becomes the quoted string "null", not JSON
    // null.
    return JSONObject.quote(String.valueOf(value));
  }

  @SimpleFunction
  public void GetValue(String tag) {
    post("/getvalue", "tag=" + URLEncoder.encode(tag, UTF_8), new GotValueHolder(this));
  }

  /**
   * Here form is the request body, which hides the component's form field inside this method.
   */
  private void post(String command, String form, AsyncCallbackPair callback) {
    AsynchUtil.runAsynchronously(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceURL + command).openConnection();
        // setDoOutput makes the request a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
          out.write(form.getBytes(UTF_8));
        }
        // The body is sent and its stream closed before the reply is read. Any failure, including
        // an error status that makes getInputStream throw, ends in onFailure.
        callback.onSuccess(new String(connection.getInputStream().readAllBytes(), UTF_8));
      } catch (Exception e) {
        callback.onFailure("访问服务失败：" + e.getMessage());
      }
    });
  }

  @SimpleEvent
  public void ValueStored() {
    EventDispatcher.dispatchEvent(this, "ValueStored");
  }

  @SimpleEvent
  public void GotValue(String tagFromWebDB, Object valueFromWebDB) {
    EventDispatcher.dispatchEvent(this, "GotValue", tagFromWebDB, valueFromWebDB);
  }

  @SimpleEvent
  public void WebServiceError(String message) {
    EventDispatcher.dispatchEvent(this, "WebServiceError", message);
  }
}
