/*
 * Holds FileException, an unchecked error that carries an ErrorMessages number such as
 * ERROR_CANNOT_WRITE_TO_FILE; its getMessage is null because the constructor passes no text.
 */
package com.google.appinventor.components.runtime.util;

/**
 * File helpers of the components.
 */
public final class FileUtil {
  private FileUtil() {
  }

  /**
   * A file failure, with the number of its error message.
   */
  public static class FileException extends RuntimeException {
    private final int errorMessageNumber;

    public FileException(int errorMessageNumber) {
      this.errorMessageNumber = errorMessageNumber;
    }

    public int getErrorMessageNumber() {
      return errorMessageNumber;
    }
  }
}
