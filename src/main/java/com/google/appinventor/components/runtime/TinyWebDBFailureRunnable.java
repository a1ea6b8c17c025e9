/*
 * When run, fires WebServiceError with the stored message on the component reached through
 * callback.db.
 */
package com.google.appinventor.components.runtime;

class TinyWebDBFailureRunnable implements Runnable {
  final TinyWebDBCallback callback;
  final String message;

  TinyWebDBFailureRunnable(TinyWebDBCallback callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  @Override
  public void run() {
    callback.db.WebServiceError(message);
  }
}
