package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.FilterEntity;

import java.lang.reflect.Type;

/**
 * Serializes one FilterEntity into an object with uniqueId, label and type keys, each added only
 * when DataUtils.checkIfKeyHasValue accepts it. AnswerSerializer reaches this shape for each
 * element when it passes the filter entity list to the context as a FilterEntity array.
 */
public class FilterEntitySerializer implements JsonSerializer<FilterEntity> {

  @Override
  public JsonElement serialize(FilterEntity src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mFilterEntityResult = new JsonObject();
    if (DataUtils.checkIfKeyHasValue(src.getUniqueId())) {
      mFilterEntityResult.addProperty("uniqueId", src.getUniqueId());
    }
    if (DataUtils.checkIfKeyHasValue(src.getLabel())) {
      mFilterEntityResult.addProperty("label", src.getLabel());
    }
    if (DataUtils.checkIfKeyHasValue(src.getType())) {
      mFilterEntityResult.addProperty("type", src.getType());
    }
    return mFilterEntityResult;
  }

}
