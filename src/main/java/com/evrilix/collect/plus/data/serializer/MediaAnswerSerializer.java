package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.MediaAnswer;

import java.lang.reflect.Type;

/**
 * Builds the JSON object for one MediaAnswer. Up to six fields are copied, each only when
 * DataUtils.checkIfKeyHasValue accepts it, so unset fields are left out. AnswerSerializer reaches
 * this shape for each element of an answer's media list, which it passes to the context as a
 * MediaAnswer array.
 */
public class MediaAnswerSerializer implements JsonSerializer<MediaAnswer> {

  @Override
  public JsonElement serialize(MediaAnswer src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mMediaAnswerResult = new JsonObject();

    if (DataUtils.checkIfKeyHasValue(src.getCreatedOnDeviceAt())) {
      mMediaAnswerResult.addProperty("createdOnDeviceAt", src.getCreatedOnDeviceAt());
    }
    if (DataUtils.checkIfKeyHasValue(src.getMediaType())) {
      // The value from getMediaType is written under the key mimeType, so the JSON key differs
      // from the model's getter name.
      mMediaAnswerResult.addProperty("mimeType", src.getMediaType());
    }
    if (DataUtils.checkIfKeyHasValue(src.getSourceFileName())) {
      mMediaAnswerResult.addProperty("sourceFileName", src.getSourceFileName());
    }
    if (DataUtils.checkIfKeyHasValue(src.get_id())) {
      mMediaAnswerResult.addProperty("_id", src.get_id());
    }
    if (DataUtils.checkIfKeyHasValue(src.getUrl())) {
      mMediaAnswerResult.addProperty("url", src.getUrl());
    }
    if (DataUtils.checkIfKeyHasValue(src.getSessionId())) {
      mMediaAnswerResult.addProperty("sessionId", src.getSessionId());
    }

    return mMediaAnswerResult;
  }
}
