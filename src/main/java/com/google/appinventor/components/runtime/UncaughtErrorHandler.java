package com.google.appinventor.components.runtime;

/**
 * Turns an error that escaped the UI thread's loop into a message, and shows it.
 */
final class UncaughtErrorHandler {
  private UncaughtErrorHandler() {
  }

  static String access$1000(Throwable error) {
    return error.getMessage() != null ? error.getMessage() : error.toString();
  }

  static void access$1100(String message) {
    Form.showErrorMessage(message);
  }
}
