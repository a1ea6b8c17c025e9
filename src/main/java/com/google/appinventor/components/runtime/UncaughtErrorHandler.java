/*
 * Holds static helpers only; the private constructor stops anyone from making instances.
 */
package com.google.appinventor.components.runtime;

/**
 * Turns an error that escaped the UI thread's loop into a message, and shows it.
 */
final class UncaughtErrorHandler {
  private UncaughtErrorHandler() {
  }

  static String messageOf(Throwable error) {
    // Falls back to toString when there is no message, so a bare NullPointerException gives
    // java.lang.NullPointerException.
    return error.getMessage() != null ? error.getMessage() : error.toString();
  }

  static void show(String message) {
    Form.showErrorMessage(message);
  }
}
