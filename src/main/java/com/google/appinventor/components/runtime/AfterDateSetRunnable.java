/*
 * Fires AfterDateSet on the picker that the given listener holds; the caller chooses the thread by
 * where it posts this.
 */
package com.google.appinventor.components.runtime;

class AfterDateSetRunnable implements Runnable {
  final DatePickerListener listener;

  AfterDateSetRunnable(DatePickerListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.picker.AfterDateSet();
  }
}
