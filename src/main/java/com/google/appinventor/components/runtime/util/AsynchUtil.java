package com.google.appinventor.components.runtime.util;

/**
 * Runs work off the UI thread.
 */
public final class AsynchUtil {
  private AsynchUtil() {
  }

  public static void runAsynchronously(Runnable call) {
    new Thread(call).start();
  }
}
