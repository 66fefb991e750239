package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.Location;

import java.lang.reflect.Type;

/**
 * Writes a Location as a JSON object. Its coordinate list is nested as an array through the
 * JsonSerializationContext, and type and id are added only when DataUtils.checkIfKeyHasValue
 * accepts them. The two device timestamps are written on every call.
 */
public class LocationSerializer implements JsonSerializer<Location> {

  @Override
  public JsonElement serialize(Location src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mAnswerLocation = new JsonObject();
    if (DataUtils.checkIfCoordinatesHasValue(src.getCoordinates())) {
      // The list is turned into an array and serialized as Coordinate[], so each point goes
      // through the serializer registered for Coordinate.
      mAnswerLocation.add("coordinates", context.serialize(src.getCoordinates()
          .toArray(), Coordinate[].class));
    }
    if (DataUtils.checkIfKeyHasValue(src.getType())) {
      mAnswerLocation.addProperty("type", src.getType());
    }
    if (DataUtils.checkIfKeyHasValue(src.getId())) {
      mAnswerLocation.addProperty("id", src.getId());
    }
    // Both timestamps are written with no presence check, so they appear even when the
    // coordinates, type and id are left out.
    mAnswerLocation.addProperty("createdOnDeviceAt", src.getCreatedOnDeviceAt());
    mAnswerLocation.addProperty("lastModifiedOnDeviceAt", src.getLastModifiedOnDeviceAt());
    return mAnswerLocation;
  }
}
