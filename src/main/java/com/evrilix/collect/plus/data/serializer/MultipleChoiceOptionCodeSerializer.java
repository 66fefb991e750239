package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;

import java.lang.reflect.Type;

/**
 * Serializes a MultipleChoiceOptionCode down to a single id key, written only when
 * DataUtils.checkIfKeyHasValue accepts it. An option without an id becomes an empty object.
 */
public class MultipleChoiceOptionCodeSerializer implements JsonSerializer<MultipleChoiceOptionCode> {

  @Override
  public JsonElement serialize(MultipleChoiceOptionCode src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mOptionCodeResult = new JsonObject();
    if (DataUtils.checkIfKeyHasValue(src.getId())) {
      mOptionCodeResult.addProperty("id", src.getId());
    }
    return mOptionCodeResult;
  }
}
