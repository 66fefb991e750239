/*
 * Serializes a User into a JSON object holding only the fields that pass checkIfKeyHasValue, so
 * unset fields are absent rather than null or empty.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.model.User;

import java.lang.reflect.Type;

import static com.evrilix.collect.plus.data.DataUtils.checkIfKeyHasValue;

public class UserSerializer implements JsonSerializer<User> {

    @Override
    public JsonElement serialize(User src, Type type, JsonSerializationContext context) {

        JsonObject json = new JsonObject();

        // Keys are checked and added one at a time in a fixed order: objectId, username, email,
        // fullName, then password. A user with none of them set yields {}.
        if(checkIfKeyHasValue(src.getObjectId())){
            json.addProperty("objectId", src.getObjectId());
        }

        if(checkIfKeyHasValue(src.getUsername())){
            json.addProperty("username", src.getUsername());
        }

        if(checkIfKeyHasValue(src.getEmail())){
            json.addProperty("email", src.getEmail());
        }

        if(checkIfKeyHasValue(src.getFullName())){
            json.addProperty("fullName", src.getFullName());
        }

        if(checkIfKeyHasValue(src.getPassword())){
            json.addProperty("password", src.getPassword());
        }

        return json;
    }
}
