package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.ErrorBody;

import java.lang.reflect.Type;

/**
 * Writes an ErrorBody as a JSON object with optional code and error keys. Each is added only when
 * DataUtils.checkIfKeyHasValue accepts its value, so an ErrorBody holding neither becomes an empty
 * object.
 */
public class ErrorBodySerializer implements JsonSerializer<ErrorBody> {

  @Override
  public JsonElement serialize(ErrorBody src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mErrorBodyObject = new JsonObject();
    if (DataUtils.checkIfKeyHasValue(src.getCode())) {
      mErrorBodyObject.addProperty("code", src.getCode());
    }
    if (DataUtils.checkIfKeyHasValue(src.getError())) {
      mErrorBodyObject.addProperty("error", src.getError());
    }
    return mErrorBodyObject;
  }
}
