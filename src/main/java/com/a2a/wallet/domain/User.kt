package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** The signed-in customer. */
@Serializable
data class User(
    val mobileNumber: String = "",
    val fullName: String = "",
    val accountNumber: String = "",
    val availableBalance: String = "0",
    val isMerchant: Boolean = false,
)
