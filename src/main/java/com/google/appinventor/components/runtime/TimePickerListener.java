/*
 * Writes hour and minute into the picker before posting, so AfterTimeSet handlers that read Hour
 * and Minute see the new time.
 */
package com.google.appinventor.components.runtime;

import android.app.TimePickerDialog;

/**
 * Stores the chosen time in the TimePicker component and posts AfterTimeSet.
 */
class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
  final TimePicker picker;

  TimePickerListener(TimePicker picker) {
    this.picker = picker;
  }

  @Override
  public void onTimeSet(android.widget.TimePicker view, int hour, int minute) {
    picker.hour = hour;
    picker.minute = minute;
    // Posted to the form's handler rather than fired inside the dialog callback.
    picker.form.handlerPost(new TimeSetRunnable(this));
  }
}
