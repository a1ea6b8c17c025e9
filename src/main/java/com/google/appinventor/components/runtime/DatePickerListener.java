package com.google.appinventor.components.runtime;

import android.app.DatePickerDialog;

import com.google.appinventor.components.runtime.util.Dates;

/**
 * Stores the chosen date in the DatePicker component (keeping both the
 * zero-based and the one-based month) and posts the after-date-set event.
 */
class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final DatePicker picker;

    DatePickerListener(DatePicker datePicker) {
        this.picker = datePicker;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
        // Callbacks are ignored while the widget is not shown, so then no state changes and no
        // event fires.
        if (view.isShown()) {
            picker.year = year;
            picker.javaMonth = month;
            // Android months run 0 to 11, but the component's month runs 1 to 12, e.g. 0 becomes
            // 1.
            picker.month = 1 + picker.javaMonth;
            picker.day = day;
            picker.datePickerDialog.updateDate(picker.year, picker.javaMonth, picker.day);
            picker.instant = Dates.DateInstant(picker.year, picker.month, picker.day);
            // The event goes through handlerPost rather than being called inline.
            picker.form.handlerPost(new AfterDateSetRunnable(this));
        }
    }
}
