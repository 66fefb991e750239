/*
 * Holds one flow step's number, title, optional description, event type and mutable state.
 */
package com.evrilix.collect.plus.webSignIn.flowStep

import com.evrilix.collect.plus.webSignIn.model.EventType

data class StepData constructor(val number: Int, val title: String, val description: String = "",
                                var state: StepState, val eventType: EventType)
