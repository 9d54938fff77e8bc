package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** One entry of the account (or card) history. */
@Serializable
data class Transaction(
    val referenceNumber: String = "",
    val date: String = "",
    val description: String = "",
    val amount: Double = 0.0,
    val isCard: Boolean = false,
)
