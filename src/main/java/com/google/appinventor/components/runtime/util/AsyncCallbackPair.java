/*
 * Callback pair with one method for a result and one for a failure message.
 */
package com.google.appinventor.components.runtime.util;

/**
 * The two answers of a background request: its result or a failure message.
 */
public interface AsyncCallbackPair {
  void onSuccess(Object result);

  void onFailure(String message);
}
