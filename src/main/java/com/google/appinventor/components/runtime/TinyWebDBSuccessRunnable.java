/*
 * When run, fires ValueStored on the component reached through callback.db.
 */
package com.google.appinventor.components.runtime;

class TinyWebDBSuccessRunnable implements Runnable {
  final TinyWebDBCallback callback;

  TinyWebDBSuccessRunnable(TinyWebDBCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.db.ValueStored();
  }
}
