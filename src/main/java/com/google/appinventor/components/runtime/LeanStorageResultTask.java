/*
 * Calls the query's success procedure with the count and with the results array turned back into
 * JSON text, on whichever thread runs it.
 */
package com.google.appinventor.components.runtime;

import org.json.JSONArray;

class LeanStorageResultTask implements Runnable {
  final LeanStorageCallback callback;
  final int count;
  final JSONArray results;

  LeanStorageResultTask(LeanStorageCallback callback, int count, JSONArray results) {
    this.callback = callback;
    this.count = count;
    this.results = results;
  }

  @Override
  public void run() {
    callback.successProcedure.call(count, results.toString());
  }
}
