/*
 * Passes a batch callback's holder and the message on to ProcedureStringCallRunnable, which does
 * the calling.
 */
package com.google.appinventor.components.runtime;

/**
 * Calls a batch's procedure with the reply's text or the failure.
 */
class ErrorRunnable extends ProcedureStringCallRunnable {
  ErrorRunnable(SuccessCountCallback callback, String message) {
    super(callback.holder, message);
  }
}
