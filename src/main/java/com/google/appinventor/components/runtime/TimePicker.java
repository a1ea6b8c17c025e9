/*
 * Starts hour and minute at the current time, builds one 24-hour dialog with that time, and shows
 * it on each button click. TimePickerListener writes the chosen values back into hour and minute
 * before AfterTimeSet fires.
 */
package com.google.appinventor.components.runtime;

import android.app.TimePickerDialog;
import android.view.View;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;

import java.util.Calendar;

/**
 * A button that opens a time dialog; the chosen time fires AfterTimeSet.
 */
public class TimePicker extends AndroidViewComponent {
  final Form form;
  final TimePickerDialog timePickerDialog;
  /**
   * Package-private so TimePickerListener can store the chosen time; Hour and Minute only read
   * these fields.
   */
  int hour;
  int minute;
  private final android.widget.Button view;

  public TimePicker(ComponentContainer container) {
    super(container);
    form = container.$form();
    Calendar now = Calendar.getInstance();
    hour = now.get(Calendar.HOUR_OF_DAY);
    minute = now.get(Calendar.MINUTE);
    // true selects the 24-hour layout. The dialog is built once, with the values taken at
    // construction.
    timePickerDialog = new TimePickerDialog(container.$context(), new TimePickerListener(this), hour, minute, true);
    view = new android.widget.Button(container.$context());
    view.setOnClickListener(v -> timePickerDialog.show());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  @SimpleProperty
  public int Hour() {
    return hour;
  }

  @SimpleProperty
  public int Minute() {
    return minute;
  }

  @SimpleEvent
  public void AfterTimeSet() {
    EventDispatcher.dispatchEvent(this, "AfterTimeSet");
  }
}
