/*
 * Decodes the registry data for an ID number and splits the full name into its parts.
 */
package com.a2a.wallet.data_source.register.dto

import kotlinx.serialization.Serializable

/**
 * What the bank's civil registry knows of the ID number given: the full name, city, birth date
 * ("yyyy-MM-dd") and gender ("M"/"F"); all empty for a person it does not know.
 */
@Serializable
data class ValidateRegisterResponse(
    val fullName: String = "",
    val city: String = "",
    val dateOfBirth: String? = null,
    val gender: String? = null,
) {
    /**
     * Splitting on single spaces and dropping blank pieces means double spaces never produce empty
     * names.
     */
    private val names get() = fullName.split(" ").filter { it.isNotBlank() }

    fun firstName(): String = names.getOrElse(0) { "" }

    fun secondName(): String = names.getOrElse(1) { "" }

    /**
     * Takes everything after the second word. For "A B C D", the first and second names are A and
     * B and the last name is "C D"; for "A" alone, both second and last are empty.
     */
    fun lastName(): String = names.drop(2).joinToString(" ")

    fun governorate(): String = city
}
