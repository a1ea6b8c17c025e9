/*
 * Fires the AfterTimeSet event on the picker reached through the TimePickerListener when run.
 */
package com.google.appinventor.components.runtime;

class TimeSetRunnable implements Runnable {
    final TimePickerListener listener;

    TimeSetRunnable(TimePickerListener timePickerListener) {
        this.listener = timePickerListener;
    }

    @Override
    public void run() {
        this.listener.picker.AfterTimeSet();
    }
}
