/*
 * Converts a PolygonCoordinate into a JSON object that always carries its position and adds a
 * nested location only when one is set.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.PolygonCoordinate;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfLocationHasValue;

public class PolygonCoordinateSerializer implements JsonSerializer<PolygonCoordinate> {

    @Override
    public JsonElement serialize(PolygonCoordinate polygonCoordinate, Type type, JsonSerializationContext context) {

        JsonObject polygonCoordinateJsonObject = new JsonObject();
        polygonCoordinateJsonObject.addProperty("position", polygonCoordinate.getPosition());

        // When checkIfLocationHasValue rejects the location, the key is left out rather than
        // written as null. Otherwise it is serialized through the context as Location.class, so
        // any adapter registered for Location shapes the nested object.
        if (checkIfLocationHasValue(polygonCoordinate.getLocation())) {
            polygonCoordinateJsonObject.add("location", context.serialize(polygonCoordinate.getLocation(), Location.class));
        }
        return polygonCoordinateJsonObject;
    }
}
