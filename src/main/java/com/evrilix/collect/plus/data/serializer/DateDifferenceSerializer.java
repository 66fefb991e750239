package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.DateDifference;

import java.lang.reflect.Type;

/**
 * Writes the years, months and days of a DateDifference under the key names held in
 * DateDifference's constants, and leaves out any part that equals -1. For example, years 2, months
 * -1 and days 5 give an object holding only years and days. A part equal to zero is still written.
 */
public class DateDifferenceSerializer implements JsonSerializer<DateDifference> {

  private static final String TAG = "DateDifferenceSerialize";

  @Override
  public JsonElement serialize(DateDifference src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mDateDifferenceObject = new JsonObject();
    // -1 marks an unset component
    if (src.getYears() != -1) {
      mDateDifferenceObject.addProperty(DateDifference.YEARS, src.getYears());
    }
    if (src.getMonths() != -1) {
      mDateDifferenceObject.addProperty(DateDifference.MONTHS, src.getMonths());
    }
    if (src.getDays() != -1) {
      mDateDifferenceObject.addProperty(DateDifference.DAYS, src.getDays());
    }
    return mDateDifferenceObject;
  }
}
