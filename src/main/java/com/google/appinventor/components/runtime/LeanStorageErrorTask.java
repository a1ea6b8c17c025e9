/*
 * Wraps the callback's error procedure in a ProcedureHolder, so that ProcedureCallRunnable can
 * call it with the reply text.
 */
package com.google.appinventor.components.runtime;

/**
 * Calls a query's error procedure with the reply's text.
 */
class LeanStorageErrorTask extends ProcedureCallRunnable {
  LeanStorageErrorTask(LeanStorageCallback callback, String result) {
    super(new ProcedureHolder(callback.errorProcedure), result);
  }
}
