/*
 * Turns an Answer into the JSON object sent for it, writing each field under a fixed key only when
 * its DataUtils check accepts the value, so absent fields are left out rather than written as
 * null. Plain values go in through addProperty. Nested models (filter entities, options, media,
 * app version, location, duration, polygon coordinates, area and distance) are passed back to the
 * JsonSerializationContext, which builds them with whatever serializer is registered for that
 * model type. The plugin answer is the one string field that is parsed into a JSON tree instead of
 * being copied as text.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.PolygonCoordinate;
import com.evrilix.collect.plus.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class AnswerSerializer implements JsonSerializer<Answer> {

  private static final String TAG = "AnswerSerializer";

  @Override
  public JsonElement serialize(Answer src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mAnswerResult = new JsonObject();

    if (DataUtils.checkIfKeyHasValue(src.get_id())) {
      mAnswerResult.addProperty("_id", src.get_id());
    }
    if (DataUtils.checkIfKeyHasValue(src.getText())) {
      try {
        // The length is counted in UTF-8 bytes, not characters, so multi-byte text reaches the
        // limit sooner: 300 characters that take three bytes each come to 900 bytes and go out as
        // fullText. The text itself is the same either way; only the key changes.
        int numBytes = src.getText().getBytes("UTF-8").length;
        LogUtils.d(TAG, "*** FunctionName: serialize: answer text length:" + numBytes);
        // Texts longer than 800 bytes are sent as "fullText"
        if (numBytes <= 800) {
          mAnswerResult.addProperty("text", src.getText());
        } else {
          mAnswerResult.addProperty("fullText", src.getText());
        }
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    if (DataUtils.checkIfKeyHasValue(src.getGroupId())) {
      mAnswerResult.addProperty("groupId", src.getGroupId());
    }
    if (DataUtils.checkIfFilterEntityListHasValue(src.getFilterEntity())) {
      // The list is turned into an array and serialized as FilterEntity[], so the context handles
      // each element with the serializer registered for FilterEntity.
      mAnswerResult.add("filterEntity", context.serialize(src.getFilterEntity().toArray(), FilterEntity[].class));
    }
    if (DataUtils.checkIfDateHasValue(src.getDate())) {
      mAnswerResult.addProperty("date", src.getDate());
    }
    if (DataUtils.checkIfTimeHasValue(src.getTime())) {
      mAnswerResult.addProperty("time", src.getTime());
    }
    if (DataUtils.checkIfKeyHasValue(src.getPhone())) {
      mAnswerResult.addProperty("phone", src.getPhone());
    }
    // Only a null check is applied here, unlike the neighbouring fields, so any non-null state is
    // written.
    if (src.getState() != null) {
      mAnswerResult.addProperty("state", src.getState());
    }
    if (DataUtils.checkIfKeyHasValue(src.getNumber())) {
      mAnswerResult.addProperty("number", src.getNumber());
    }
    if (DataUtils.checkIfKeyHasValue(src.getMonitorResponseId())) {
      mAnswerResult.addProperty("monitorResponseId", src.getMonitorResponseId());
    }
    if (DataUtils.checkIfKeyHasValue(src.getMonitorObjectId())) {
      mAnswerResult.addProperty("monitorObjectId", src.getMonitorObjectId());
    }
    if (DataUtils.checkIfKeyHasValue(src.getQuestionId())) {
      mAnswerResult.addProperty("questionId", src.getQuestionId());
    }
    // Both version numbers are written on every call, with no presence check.
    mAnswerResult.addProperty("versionNumber", src.getVersionNumber());
    mAnswerResult.addProperty("responseVersionNumber", src.getResponseVersionNumber());
    if (DataUtils.checkIfKeyHasValue(src.getOptions())) {
      mAnswerResult.add("options", context.serialize(src.getOptions()
          .toArray(), MultipleChoiceOptionCode[].class));
    }
    if (DataUtils.checkIfMediaHasValue(src.getMedia())) {
      mAnswerResult.add("media", context.serialize(src.getMedia().toArray(), MediaAnswer[].class));
    }
    if (DataUtils.checkIfKeyHasValue(src.getResponseId())) {
      mAnswerResult.addProperty("responseId", src.getResponseId());
    }
    if (DataUtils.checkIfKeyHasValue(src.getCreatedBy())) {
      mAnswerResult.addProperty("createdBy", src.getCreatedBy());
    }
    // Both device timestamps are always written, whatever their value.
    mAnswerResult.addProperty("createdOnDeviceAt", src.getCreatedOnDeviceAt());
    mAnswerResult.addProperty("lastModifiedOnDeviceAt", src.getLastModifiedOnDeviceAt());
    if (DataUtils.checkIfKeyHasValue(src.getQuestionTypeCode())) {
      mAnswerResult.addProperty("questionTypeCode", src.getQuestionTypeCode());
    }
    if (DataUtils.checkIfKeyHasValue(src.getSessionId())) {
      mAnswerResult.addProperty("sessionId", src.getSessionId());
    }
    if (DataUtils.checkIfAppVersionHasValue(src.getAppVersion())) {
      mAnswerResult.add("appVersion", context.serialize(src.getAppVersion(), AppVersion.class));
    }
    if (DataUtils.checkIfKeyHasValue(src.getGroupLabelId())) {
      mAnswerResult.addProperty("groupLabelId", src.getGroupLabelId());
    }
    // isParent is always written, so false is sent explicitly.
    mAnswerResult.addProperty("isParent", src.isParent());
    if (DataUtils.checkIfLocationHasValue(src.getLocation())) {
      mAnswerResult.add("location", context.serialize(src.getLocation(), Location.class));
    }
    if (DataUtils.checkIfDurationHasValue(src.getDuration())) {
      mAnswerResult.add("duration", context.serialize(src.getDuration(), DateDifference.class));
    }
    // hasMathError is written only when it is true, so a false value is left out of the JSON.
    if (src.hasMathError()) {
      mAnswerResult.addProperty("hasMathError", src.hasMathError());
    }
    if (DataUtils.checkIfGeoPolygonHasValue(src.getPolygonCoordinates())) {
      mAnswerResult.add("polygonCoordinates", context.serialize(src.getPolygonCoordinates()
          .toArray(), PolygonCoordinate[].class));
    }
    if (DataUtils.checkIfKeyHasValue(src.getDataType())) {
      mAnswerResult.addProperty("dataType", src.getDataType());
    }
    if (DataUtils.checkIfKeyHasValue(src.getPluginTypeCode())) {
      mAnswerResult.addProperty("pluginTypeCode", src.getPluginTypeCode());
    }
    if (DataUtils.checkIfKeyHasValue(src.getPluginAnswer())) {
      String pluginAnswer = src.getPluginAnswer();
      Gson gson = new Gson();
      try {
        // Parsing embeds the plugin answer as nested JSON rather than as an escaped string. For
        // example, the string {"a":1} becomes the object {"a":1}. If the string is not valid JSON,
        // the error is reported through LogUtils.sendCrashlyticsLogError and the pluginAnswer key
        // is left out.
        JsonElement e = gson.fromJson(pluginAnswer, JsonElement.class);
        mAnswerResult.add("pluginAnswer", e);
      } catch (JsonSyntaxException e) {
        LogUtils.sendCrashlyticsLogError(e);
      }
    }
    if (DataUtils.checkIfKeyHasValue(src.getAnswerParentId())) {
      mAnswerResult.addProperty("answerParentId", src.getAnswerParentId());
    }
    // Area and distance only need to pass DataUtils.nonNull, so they are written even when none of
    // their own fields are set.
    if (DataUtils.nonNull(src.getArea())) {
      mAnswerResult.add("area", context.serialize(src.getArea(), Area.class));
    }
    if (DataUtils.nonNull(src.getDistance())) {
      mAnswerResult.add("distance", context.serialize(src.getDistance(), Distance.class));
    }
    return mAnswerResult;
  }
}
