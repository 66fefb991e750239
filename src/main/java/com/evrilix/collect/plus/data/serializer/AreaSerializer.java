/*
 * Serializes an Area into an object with value, unit and unitSymbol keys. Each key is added only
 * when DataUtils.checkIfKeyHasValue accepts the getter's result, so an Area with nothing set
 * becomes {}.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.Area;

import java.lang.reflect.Type;

public class AreaSerializer implements JsonSerializer<Area> {

  @Override
  public JsonElement serialize(Area src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mAnswerArea = new JsonObject();
    if (DataUtils.checkIfKeyHasValue(src.getValue())) {
      mAnswerArea.addProperty("value", src.getValue());
    }
    if (DataUtils.checkIfKeyHasValue(src.getUnit())) {
      mAnswerArea.addProperty("unit", src.getUnit());
    }
    if (DataUtils.checkIfKeyHasValue(src.getUnitSymbol())) {
      mAnswerArea.addProperty("unitSymbol", src.getUnitSymbol());
    }
    return mAnswerArea;
  }
}
