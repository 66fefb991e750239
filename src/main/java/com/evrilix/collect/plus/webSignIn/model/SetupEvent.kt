/*
 * Pairs an event type with JSON data, an empty object unless given; Java callers can omit it.
 */
package com.evrilix.collect.plus.webSignIn.model

import com.google.gson.JsonObject

data class SetupEvent @JvmOverloads constructor(val type: EventType, val data: JsonObject = JsonObject())
