package com.cyratro.sdk.util.enums

/**
 * Linear scan over all constants; name match is exact and case-sensitive.
 */
inline fun <reified E : Enum<E>> isEnumName(value: String): Boolean =
    enumValues<E>().any { it.name == value }

// Throws NoSuchElementException when no constant of E has the given name
inline fun <reified E : Enum<E>> enumByName(value: String): E =
    enumValues<E>().first { it.name == value }
