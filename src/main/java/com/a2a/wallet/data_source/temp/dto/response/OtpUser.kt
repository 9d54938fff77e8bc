package com.a2a.wallet.data_source.temp.dto.response

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so a payload without mobileNumber fails to deserialize.
 */
@Serializable
data class OtpUser(
    val mobileNumber: String
)
