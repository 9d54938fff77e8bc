/*
 * Genders offered for selection, each mapped to its one-letter server code.
 */
package com.a2a.wallet.domain

import selection.SelectableItem

enum class Gender(private val apiValue: String) : SelectableItem {
    Male("M"),
    Female("F");

    override fun toApiValue(): String = apiValue
}
