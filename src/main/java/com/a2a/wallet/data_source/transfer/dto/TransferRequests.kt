/*
 * Request and response bodies of the transfer calls, all serializable with kotlinx.serialization.
 * A transfer runs in two steps. The inquiry names receiver, service and amount, and the server
 * answers with a service id and a transAuth key. The execute request sends both back with the
 * receiver, amount and the sender's authentication. Fee calculation and QR validation are separate
 * requests.
 */
package com.a2a.wallet.data_source.transfer.dto

import com.a2a.wallet.data_source.common.dto.TransactionRequest
import com.a2a.wallet.data_source.temp.new_.RequestAuthentication
import com.a2a.wallet.domain.User
import kotlinx.serialization.Serializable

/** The fees of a transfer: [destinationAccount] names the service; one of the receiver fields is set. */
@Serializable
data class CalculateFeesRequest(
    val currentUser: User,
    val sourceAccount: String,
    val destinationAccount: String,
    val transactionRequest: TransactionRequest,
) {
    /**
     * Declared in the body rather than the constructor, so they stay out of the generated equals,
     * hashCode, toString and copy, while still being part of the serial form; both start null.
     */
    var receiverAlias: String? = null
    var receiverId: String? = null
}

/** Step one of a transfer: the receiver looked up under the service. */
@Serializable
data class TransferInquiryRequest(val receiver: String, val service: String, val amount: String)

/** What the server resolved: the service, and the transfer's key for the confirmed request. */
@Serializable
data class TransferInquiryBody(val serviceId: String = "", val transAuth: String = "", val receiverName: String = "")

/** Step two: the confirmed transfer, with the sender's credentials. */
@Serializable
data class TransferExecuteRequest(
    val serviceId: String,
    val transAuth: String,
    val receiver: String,
    val amount: String,
    val beneficiaryName: String,
    val bankCode: String,
    val note: String,
    val authentication: RequestAuthentication,
)

/**
 * Carries only the scanned QR code text.
 */
@Serializable
data class ValidateQrRequest(val qrCode: String)
