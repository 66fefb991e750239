/*
 * Adapts Gson's ISO 8601 formatter and parser to the DateFormat API. Every instance shares one
 * static Calendar and NumberFormat, and clone hands back the same object.
 */
package com.evrilix.collect.plus.util;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ISO8601DateFormat extends DateFormat {
  private static final long serialVersionUID = 1l;

  private static Calendar CALENDAR = new GregorianCalendar();
  private static NumberFormat NUMBER_FORMAT = new DecimalFormat();

  public ISO8601DateFormat() {
    // Sets the inherited DateFormat fields, which are otherwise left null.
    this.numberFormat = NUMBER_FORMAT;
    this.calendar = CALENDAR;
  }

  @Override
  public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
    toAppendTo.append(ISO8601Utils.format(date));
    return toAppendTo;
  }

  @Override
  public Date parse(String source, ParsePosition pos) {
    try {
      return ISO8601Utils.parse(source, pos);
    } catch (ParseException e) {
      // A parse failure yields null here instead of an exception.
      return null;
    }
  }

  @Override
  public Date parse(String source) throws ParseException {
    ParsePosition pos = new ParsePosition(0);
    // Unlike the overload above, this one lets ParseException reach the caller.
    Date result = ISO8601Utils.parse(source, pos);
    return result;
  }

  @Override
  public String toString() {
    return getClass().getName();
  }

  @Override
  public Object clone(){
    return this;
  }
}
