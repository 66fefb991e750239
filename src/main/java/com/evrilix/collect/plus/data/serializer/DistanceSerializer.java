/*
 * Serializes a Distance into an object with value, unit and unitSymbol keys, the same shape
 * AreaSerializer gives an Area. Each key is written only when DataUtils.checkIfKeyHasValue accepts
 * it, so a Distance with no fields set comes out as an empty object.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.Distance;

import java.lang.reflect.Type;

public class DistanceSerializer implements JsonSerializer<Distance> {

  @Override
  public JsonElement serialize(Distance src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mAnswerDistance = new JsonObject();
    if (DataUtils.checkIfKeyHasValue(src.getValue())) {
      mAnswerDistance.addProperty("value", src.getValue());
    }
    if (DataUtils.checkIfKeyHasValue(src.getUnit())) {
      mAnswerDistance.addProperty("unit", src.getUnit());
    }
    if (DataUtils.checkIfKeyHasValue(src.getUnitSymbol())) {
      mAnswerDistance.addProperty("unitSymbol", src.getUnitSymbol());
    }
    return mAnswerDistance;
  }
}
