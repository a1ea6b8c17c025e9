/*
 * Url is copied into a RequestProperties when a post is queued, and a WebBytesTask is started in
 * the background with the text, encoding and function name. performRequest makes one POST with the
 * given bytes, reads the body from the normal or error stream, decodes it with the charset named
 * in Content-Type, and fires GotText on the UI thread. A socket timeout becomes
 * RequestTimeoutException, and the connection is closed on every path.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.errors.RequestTimeoutException;
import com.google.appinventor.components.runtime.util.AsynchUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * An HTTP client. Requests run in the background; their replies reach the form on the UI thread.
 */
public class Web extends AndroidNonvisibleComponent {
  private String url = "";
  /**
   * Read when performRequest runs, so a change applies to requests that have not yet started.
   */
  private int timeout;

  public Web(ComponentContainer container) {
    super(container.$form());
  }

  @DesignerProperty(defaultValue = "", editorType = "string")
  @SimpleProperty
  public void Url(String url) {
    this.url = url;
  }

  /**
   * Milliseconds to wait for the server; 0 waits without end.
   */
  @DesignerProperty(defaultValue = "0", editorType = "non_negative_integer")
  @SimpleProperty
  public void Timeout(int timeout) {
    this.timeout = timeout;
  }

  @SimpleFunction
  public void PostText(String text) {
    post(text, "", "PostText");
  }

  @SimpleFunction
  public void PostTextWithEncoding(String text, String encoding) {
    post(text, encoding, "PostTextWithEncoding");
  }

  private void post(String text, String encoding, String functionName) {
    // The URL is copied now, so changing Url afterwards does not affect this request.
    AsynchUtil.runAsynchronously(new WebBytesTask(this, encoding, text, functionName, new RequestProperties(url), null));
  }

  @SimpleEvent
  public void GotText(String url, int responseCode, String responseType, String responseContent) {
    EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
  }

  void performRequest(RequestProperties request, byte[] postData, String postFile, String savePath)
      throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
    connection.setConnectTimeout(timeout);
    connection.setReadTimeout(timeout);
    try {
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(postData);
      }
      int code = connection.getResponseCode();
      String type = connection.getContentType() == null ? "" : connection.getContentType();
      // Statuses 400 and above are read from the error stream, which can be null; in that case the
      // body stays empty.
      InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      if (in != null) {
        try (in) {
          in.transferTo(body);
        }
      }
      int at = type.toLowerCase().indexOf("charset=");
      // For Content-Type text/html; charset=ISO-8859-1, at points at charset=, and the name after
      // it up to the next semicolon, ISO-8859-1, is used. Without charset= the body is read as
      // UTF-8, and an unknown charset name throws.
      String content = body.toString(at < 0 ? "UTF-8" : type.substring(at + 8).split(";")[0].trim());
      form.runOnUiThread(() -> GotText(request.url, code, type, content));
    } catch (SocketTimeoutException e) {
      // Connect and read timeouts both surface as SocketTimeoutException and become the
      // component's timeout error.
      throw new RequestTimeoutException();
    } finally {
      connection.disconnect();
    }
  }

  static class RequestProperties {
    final String url;

    RequestProperties(String url) {
      this.url = url;
    }
  }
}
