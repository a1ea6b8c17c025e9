/*
 * Turns a month of 1 to 12 into GregorianCalendar's 0-based month, so month 12 is passed as 11;
 * the calendar's time of day is midnight in the default time zone.
 */
package com.google.appinventor.components.runtime.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Date helpers of the components.
 */
public final class Dates {
  private Dates() {
  }

  /**
   * The instant at the start of the day; month runs 1 to 12.
   */
  public static Calendar DateInstant(int year, int month, int day) {
    return new GregorianCalendar(year, month - 1, day);
  }
}
