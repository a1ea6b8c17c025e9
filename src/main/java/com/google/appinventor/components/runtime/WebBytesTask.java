/*
 * Performs a Web request with a text body. The text is encoded with the given charset, or UTF-8
 * when none is set, and passed to Web.performRequest together with savePath. An unsupported
 * charset reports ERROR_WEB_UNSUPPORTED_ENCODING and stops before any request is made. During the
 * request, file errors, timeouts and any other exception each raise a different ErrorOccurred
 * event under functionName.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.errors.RequestTimeoutException;
import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.FileUtil;

import java.io.UnsupportedEncodingException;

class WebBytesTask implements Runnable {

  final Web web;
  final String charset;
  final String text;
  final String functionName;
  final Web.RequestProperties request;
  final String savePath;

  WebBytesTask(final Web web, final String charset, final String text, final String functionName, final Web.RequestProperties request, final String savePath) {
    this.web=web;
    this.charset=charset;
    this.text=text;
    this.functionName=functionName;
    this.request=request;
    this.savePath=savePath;
  }

  @Override
  public void run() {

    // Convert our text to an encoded array of bytes
    // using the charset specified. If no charset is
    // specified UTF-8 will be used.
    byte[] postData;
    try {
      postData = charset != null && charset.length() != 0 ?
          text.getBytes(charset) : text.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      web.form.dispatchErrorOccurredEvent(web, functionName,
          ErrorMessages.ERROR_WEB_UNSUPPORTED_ENCODING, charset);
      return;
    }

    try {
      web.performRequest(request, postData, null, savePath);
    } catch (FileUtil.FileException e) {
      web.form.dispatchErrorOccurredEvent(web, functionName, e.getErrorMessageNumber());
    } catch (RequestTimeoutException e) {
      web.form.dispatchErrorOccurredEvent(web, functionName, ErrorMessages.ERROR_WEB_REQUEST_TIMED_OUT, request.url);
    } catch (Exception e) {
      // Any other failure reports the sent text and the URL.
      web.form.dispatchErrorOccurredEvent(web, functionName, ErrorMessages.ERROR_WEB_UNABLE_TO_POST_OR_PUT, text, request.url);
    }
  }
}
