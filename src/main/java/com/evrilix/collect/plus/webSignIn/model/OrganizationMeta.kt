/*
 * Pairs an organization's title with its code; data-class equality compares both values.
 */
package com.evrilix.collect.plus.webSignIn.model

data class OrganizationMeta constructor(val title: String, val code: String)
