package com.evrilix.collect.plus.data.model

/**
 * The formats' display names, comma separated, for the accepted-types line of a question.
 */
fun getDisplayNames(formats: List<FileFormat>): String =
    formats.mapNotNull { it.displayName }.joinToString(", ")
