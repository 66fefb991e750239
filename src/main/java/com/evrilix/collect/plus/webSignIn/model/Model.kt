package com.evrilix.collect.plus.webSignIn.model

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * True only for CREATE_UPDATE_USER, PUBLISH_FORM or SYNC_RESPONSE.
 */
fun EventType.changeFlow(): Boolean {
  return listOf(EventType.CREATE_UPDATE_USER, EventType.PUBLISH_FORM, EventType.SYNC_RESPONSE)
    .contains(this)
}

/**
 * Common indentation is stripped before parsing. Gson throws on malformed text, and
 * getAsJsonObject throws if the top level isn't an object.
 */
fun String.toJsonObject(): JsonObject {
  val element = JsonParser().parse(this.trimIndent())
  val jsonObject = element.asJsonObject
  return jsonObject
}
