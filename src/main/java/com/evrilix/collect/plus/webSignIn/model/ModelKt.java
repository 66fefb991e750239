package com.evrilix.collect.plus.webSignIn.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.text.StringsKt;

public final class ModelKt {

  /**
   * True only for CREATE_UPDATE_USER, PUBLISH_FORM or SYNC_RESPONSE.
   */
  public static final boolean changeFlow(EventType receiver$0) {
    return a.a.g
        .a(EventType.CREATE_UPDATE_USER, EventType.PUBLISH_FORM, EventType.SYNC_RESPONSE)
        .contains(receiver$0);
  }

  /**
   * Common indentation is stripped before parsing. Gson throws on malformed text, and
   * getAsJsonObject throws if the top level isn't an object.
   */
  public static final JsonObject toJsonObject(String receiver$0) {
    JsonElement element = new JsonParser().parse(StringsKt.trimIndent(receiver$0));
    JsonObject jsonObject = element.getAsJsonObject();
    return jsonObject;
  }
}
