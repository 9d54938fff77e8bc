/*
 * Defines lookup entries and bank list items decoded from SettingsResponseBody, with toString
 * giving the text each one displays.
 */
package com.a2a.wallet.data_source.temp.dto.response

import kotlinx.serialization.Serializable

/** One entry of a lookup list; it reads as its description, or its English value. */
@Serializable
data class BaseLookup(
    val code: String = "",
    val aValue: String? = null,
    val eValue: String? = null,
    val description: String? = null,
) {
    /**
     * With neither a description nor an English value, the entry reads as empty text rather than
     * "null".
     */
    override fun toString(): String = description ?: eValue ?: ""
}

/** A bank that transfers can go to. */
@Serializable
data class LocalBank(
    val code: String = "",
    val aValue: String? = null,
    val eValue: String? = null,
) {
    /**
     * The Arabic value is never used, even when eValue is missing.
     */
    override fun toString(): String = eValue ?: ""
}

/** The identity documents, by their lookup code. */
enum class IdType(val code: String) {
    CIVIL_ID("1"),
    PASSPORT("2"),
}
