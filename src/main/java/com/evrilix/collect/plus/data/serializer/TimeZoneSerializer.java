/*
 * Writes a TimeZone as a JSON object with optional name and offset keys.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.TimeZone;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfKeyHasValue;

public class TimeZoneSerializer implements JsonSerializer<TimeZone> {

    @Override
    public JsonElement serialize(TimeZone timeZone, Type type, JsonSerializationContext context) {

        JsonObject timeZoneJsonObject = new JsonObject();

        // Each key is added only when checkIfKeyHasValue accepts it, so a time zone with neither
        // value serializes to an empty object {} rather than to null.
        if (checkIfKeyHasValue(timeZone.getName())) {
            timeZoneJsonObject.addProperty("name", timeZone.getName());
        }

        if (checkIfKeyHasValue(timeZone.getOffset())) {
            timeZoneJsonObject.addProperty("offset", timeZone.getOffset());
        }

        return timeZoneJsonObject;
    }
}
