package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.Pointer;

import java.lang.reflect.Type;

/**
 * Writes a Pointer as an object with className, __type and objectId. All three keys are always
 * written with no checks, so any null value is written as JSON null rather than left out.
 */
public class PointerSerializer implements JsonSerializer<Pointer> {

  @Override
  public JsonElement serialize(Pointer src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mPointerObject = new JsonObject();
    mPointerObject.addProperty("className", src.getClassName());
    mPointerObject.addProperty("__type", src.get__type());
    mPointerObject.addProperty("objectId", src.getObjectId());

    return mPointerObject;
  }
}
