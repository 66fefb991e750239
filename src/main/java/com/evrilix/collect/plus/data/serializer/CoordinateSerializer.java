package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.Coordinate;

import java.lang.reflect.Type;

/**
 * Writes a Coordinate as a JSON object in which latitude and longitude are always present.
 * Provider is added only when DataUtils.checkIfKeyHasValue accepts it. Accuracy is added whenever
 * DataUtils.nonNull accepts it, with no further check on its value.
 */
public class CoordinateSerializer implements JsonSerializer<Coordinate> {

  @Override
  public JsonElement serialize(Coordinate src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mCoordinateObject = new JsonObject();
    mCoordinateObject.addProperty("latitude", src.getLatitude());
    mCoordinateObject.addProperty("longitude", src.getLongitude());
    if (DataUtils.checkIfKeyHasValue(src.getProvider())) {
      mCoordinateObject.addProperty("provider", src.getProvider());
    }
    if (DataUtils.nonNull(src.getAccuracy())) {
      mCoordinateObject.addProperty("accuracy", src.getAccuracy());
    }
    return mCoordinateObject;
  }
}
