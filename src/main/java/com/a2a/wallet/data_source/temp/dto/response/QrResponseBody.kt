package com.a2a.wallet.data_source.temp.dto.response

import kotlinx.serialization.Serializable

/**
 * Chosen by ResponseBodySerializer only when no earlier key matches; transactionAmount is the last
 * key checked.
 */
@Serializable
data class QrResponseBody(
    val switchId: String,
    val transactionAmount: Double
) : ResponseBody()
