/*
 * When run, passes the stored count to the callback reached through callback.holder, on whichever
 * thread runs it.
 */
package com.google.appinventor.components.runtime;

class SuccessCountRunnable implements Runnable {
  final SuccessCountCallback callback;
  final int count;

  SuccessCountRunnable(SuccessCountCallback callback, int count) {
    this.callback = callback;
    this.count = count;
  }

  @Override
  public void run() {
    callback.holder.callback.call(count);
  }
}
