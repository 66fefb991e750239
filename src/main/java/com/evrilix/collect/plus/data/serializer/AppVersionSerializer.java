/*
 * Builds the JSON object for an AppVersion with up to three keys: createdIn, submittedIn and
 * lastModifiedIn. Each is written only when DataUtils.checkIfKeyHasValue accepts its value. An
 * AppVersion with none of them set becomes an empty object.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.AppVersion;

import java.lang.reflect.Type;

public class AppVersionSerializer implements JsonSerializer<AppVersion> {

  @Override
  public JsonElement serialize(AppVersion src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mAppVersionResult = new JsonObject();
    if (DataUtils.checkIfKeyHasValue(src.getCreatedIn())) {
      mAppVersionResult.addProperty("createdIn", src.getCreatedIn());
    }
    if (DataUtils.checkIfKeyHasValue(src.getSubmittedIn())) {
      mAppVersionResult.addProperty("submittedIn", src.getSubmittedIn());
    }
    if (DataUtils.checkIfKeyHasValue(src.getLastModifiedIn())) {
      mAppVersionResult.addProperty("lastModifiedIn", src.getLastModifiedIn());
    }
    return mAppVersionResult;
  }
}
