/*
 * Shows an error's message to the user, falling back to toString when the message is null; the
 * uncaught flag is not read.
 */
package com.google.appinventor.components.runtime.util;

import com.google.appinventor.components.runtime.Form;

/**
 * Reports the outcome of running blocks.
 */
public class RetValManager {
  private RetValManager() {
  }

  /**
   * Shows the error to the user.
   */
  public static void sendError(Throwable error, boolean uncaught) {
    Form.showErrorMessage(error.getMessage() != null ? error.getMessage() : error.toString());
  }
}
