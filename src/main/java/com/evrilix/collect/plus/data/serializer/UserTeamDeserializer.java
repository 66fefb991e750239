/*
 * Builds a UserTeam from a JSON object, copying each known key that is present and deriving a
 * combined userTeamId from the user and team ids.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.evrilix.collect.plus.data.model.UserTeam;

import java.lang.reflect.Type;

public class UserTeamDeserializer implements JsonDeserializer<UserTeam> {

    @Override
    public UserTeam deserialize(JsonElement je, Type type, JsonDeserializationContext jdc) throws JsonParseException {

        // getAsJsonObject throws IllegalStateException when the input is not a JSON object, so an
        // array or a primitive fails here.
        JsonObject jsonObject = je.getAsJsonObject();

        UserTeam userTeam = new UserTeam();

        if(jsonObject.has("userId")) {
            userTeam.setUserId(jsonObject.get("userId").getAsString());
        }

        if(jsonObject.has("teamId")){
            userTeam.setTeamId(jsonObject.get("teamId").getAsString());
        }

        if(jsonObject.has("lastSubmittedTimestamp")){
            userTeam.setLastSubmittedTimestamp(jsonObject.get("lastSubmittedTimestamp").getAsString());
        }

        if(jsonObject.has("responseCount")){
            userTeam.setResponseCount(jsonObject.get("responseCount").getAsInt());
        }

        // The combined id is rebuilt here rather than read from the input. For example, userId u1
        // and teamId t9 give u1:t9, and if either key is missing the id is set to the empty
        // string.
        if(jsonObject.has("userId") && jsonObject.has("teamId")){
            userTeam.setUserTeamId(userTeam.getUserId()+":"+userTeam.getTeamId());
        }else {
            userTeam.setUserTeamId("");
        }
        return userTeam;
    }
}
