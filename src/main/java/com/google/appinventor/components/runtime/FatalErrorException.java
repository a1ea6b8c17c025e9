/*
 * Unchecked exception carrying only a message, so it can be thrown without being declared.
 */
package com.google.appinventor.components.runtime;

/**
 * An error after which the app cannot go on.
 */
public class FatalErrorException extends RuntimeException {
  public FatalErrorException(String message) {
    super(message);
  }
}
