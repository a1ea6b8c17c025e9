/*
 * A button that shows a DatePickerDialog built once in the constructor and seeded with today's
 * date. The chosen date comes back through a DatePickerListener, and the getters read year, month,
 * day and instant, which start as today. Click handling only shows the dialog; it builds nothing
 * new.
 */
package com.google.appinventor.components.runtime;

import android.app.DatePickerDialog;
import android.view.View;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.Dates;

import java.util.Calendar;

/**
 * A button that opens a date dialog; the chosen date fires AfterDateSet.
 */
public class DatePicker extends AndroidViewComponent {
  final Form form;
  final DatePickerDialog datePickerDialog;
  int year;
  /**
   * Calendar's 0-based month, kept beside the 1-based month that the getters report; for March,
   * javaMonth is 2 and month is 3.
   */
  int javaMonth;
  int month;
  int day;
  Calendar instant;
  private final android.widget.Button view;

  public DatePicker(ComponentContainer container) {
    super(container);
    form = container.$form();
    Calendar now = Calendar.getInstance();
    year = now.get(Calendar.YEAR);
    javaMonth = now.get(Calendar.MONTH);
    month = javaMonth + 1;
    day = now.get(Calendar.DAY_OF_MONTH);
    instant = Dates.DateInstant(year, month, day);
    // The dialog takes the 0-based month, so javaMonth is passed here, while Dates.DateInstant got
    // the 1-based month.
    datePickerDialog = new DatePickerDialog(container.$context(), new DatePickerListener(this), year, javaMonth, day);
    view = new android.widget.Button(container.$context());
    view.setOnClickListener(v -> datePickerDialog.show());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  @SimpleProperty
  public int Year() {
    return year;
  }

  @SimpleProperty
  public int Month() {
    return month;
  }

  @SimpleProperty
  public int Day() {
    return day;
  }

  @SimpleProperty
  public Calendar Instant() {
    return instant;
  }

  @SimpleEvent
  public void AfterDateSet() {
    EventDispatcher.dispatchEvent(this, "AfterDateSet");
  }
}
