package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.FormRevision;

import java.lang.reflect.Type;

/**
 * Builds the JSON object for a FormRevision. It has the same three keys as AppVersionSerializer
 * (createdIn, submittedIn and lastModifiedIn) plus lastRecomputedIn. Each of the four keys is
 * written only when DataUtils.checkIfKeyHasValue accepts its value. A FormRevision with nothing
 * set produces an empty object.
 */
public class FormRevisionSerializer implements JsonSerializer<FormRevision> {

  @Override
  public JsonElement serialize(FormRevision src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mFormRevisionResult = new JsonObject();

    if (DataUtils.checkIfKeyHasValue(src.getCreatedIn())) {
      mFormRevisionResult.addProperty("createdIn", src.getCreatedIn());
    }
    if (DataUtils.checkIfKeyHasValue(src.getSubmittedIn())) {
      mFormRevisionResult.addProperty("submittedIn", src.getSubmittedIn());
    }
    if (DataUtils.checkIfKeyHasValue(src.getLastModifiedIn())) {
      mFormRevisionResult.addProperty("lastModifiedIn", src.getLastModifiedIn());
    }
    if (DataUtils.checkIfKeyHasValue(src.getLastRecomputedIn())) {
      mFormRevisionResult.addProperty("lastRecomputedIn", src.getLastRecomputedIn());
    }

    return mFormRevisionResult;
  }

}
