package com.a2a.wallet.data_source.temp.dto.response

import kotlinx.serialization.Serializable

/**
 * The field lacks a default, so a payload without mobileNumber fails to deserialize.
 */
@Serializable
data class OtpUser(
    val mobileNumber: String
)
