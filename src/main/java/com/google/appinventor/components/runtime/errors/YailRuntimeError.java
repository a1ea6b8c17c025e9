/*
 * An unchecked exception holding a message and a separate error-type text, such as the "Runtime
 * Error" or "Bad Argument" that runtime passes.
 */
package com.google.appinventor.components.runtime.errors;

/**
 * An error in a block of the app, with its kind.
 */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
