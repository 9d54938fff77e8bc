package com.a2a.wallet.domain.ui

import kotlinx.serialization.Serializable

/** A transfer as the confirmation screen shows it. */
@Serializable
data class TransferData(
    val receiver: String = "",
    val reason: String = "",
    val amount: String = "",
    val fees: String = "",
    val total: String = "",
    val serviceProfilesId: String? = null,
    val maxTransferAmount: String? = null,
)
