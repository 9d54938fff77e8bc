/*
 * Converts a QR lookup body into TransferData: switchId becomes serviceProfilesId, and the amount
 * becomes text, so 100.0 becomes "100.0".
 */
package com.a2a.wallet.data_source.temp.dto.response

import com.a2a.wallet.domain.ui.TransferData
import kotlinx.serialization.Serializable

@Serializable
data class QrResponseBody(
    val switchId: String,
    val transactionAmount: Double
) : ResponseBody()

/**
 * The cast throws ClassCastException unless the body was decoded as QrResponseBody.
 */
fun BaseResponse.qrCodeInfos() = TransferData(
    serviceProfilesId = ((a2AResponse.body) as QrResponseBody).switchId,
    maxTransferAmount = ((a2AResponse.body) as QrResponseBody).transactionAmount.toString()
)
