/*
 * Writes a UserTeam as JSON, including the combined userTeamId, adding each field only when
 * checkIfKeyHasValue accepts it.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.UserTeam;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfKeyHasValue;

public class UserTeamSerializer implements JsonSerializer<UserTeam> {

    @Override
    public JsonElement serialize(UserTeam src, Type type, JsonSerializationContext context) {

        JsonObject jsonObject = new JsonObject();

        if(checkIfKeyHasValue(src.getUserId())){
            jsonObject.addProperty("userId", src.getUserId());
        }

        if(checkIfKeyHasValue(src.getTeamId())){
            jsonObject.addProperty("teamId", src.getTeamId());
        }

        if(checkIfKeyHasValue(src.getLastSubmittedTimestamp())){
            jsonObject.addProperty("lastSubmittedTimestamp", src.getLastSubmittedTimestamp());
        }

        // responseCount goes through the same check as the string fields, so whether a count of
        // zero is written depends on how checkIfKeyHasValue treats that value.
        if(checkIfKeyHasValue(src.getResponseCount())){
            jsonObject.addProperty("responseCount", src.getResponseCount());
        }

        // UserTeamDeserializer ignores any incoming userTeamId and recomputes it from userId and
        // teamId. A value written here that differs from userId:teamId therefore does not survive
        // a round trip.
        if(checkIfKeyHasValue(src.getUserTeamId())){
            jsonObject.addProperty("userTeamId", src.getUserTeamId());
        }

        return jsonObject;
    }
}
