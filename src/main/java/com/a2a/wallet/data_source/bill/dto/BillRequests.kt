/*
 * Holds the serializable bodies of the bill and recharge operations, and the list of packages sent
 * back. Each request except the refund carries the User it is made for. The bill requests also
 * take the Bill entries they concern.
 */
package com.a2a.wallet.data_source.bill.dto

import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.data_source.temp.new_.RequestAuthentication
import com.a2a.wallet.domain.Bill
import com.a2a.wallet.domain.User
import kotlinx.serialization.Serializable

/** The billers that can be paid once; all of them when [billerCode] is null. */
@Serializable
data class GetBillersRequest(val billerCode: String?, val user: User)

/** The open bills of each subscriber given (billerCode and billingNo). */
@Serializable
data class BillInquiryRequest(val user: User, val bills: List<Bill>)

/** The recharge packages for a mobile number (number) and recharge value (amount). */
@Serializable
data class GetPackagesRequest(val user: User, val bills: List<Bill>)

/**
 * The list defaults to empty, so an answer with no packages field decodes to an empty list rather
 * than failing.
 */
@Serializable
data class GetPackagesResponse(val packages: List<BaseLookup> = emptyList())

/** Pays the bills, or the recharge, from the customer's balance. */
@Serializable
data class BillPaymentRequest(
    val user: User,
    val bills: List<Bill>,
    val authentication: RequestAuthentication,
    val isPaymentAuthorization: Boolean?,
    val isPaymentRequest: Boolean,
)

/** Pays back the transaction [transactionId] ([reference] as the list shows it). */
@Serializable
data class RefundTransactionRequest(val transactionId: String, val reference: String)
