/*
 * Defines the body classes a server answer can carry. All are subclasses of ResponseBody, so one
 * BaseResponse type can hold any of them. Also here are the customer as the server sends it and
 * the mappers between that and the domain User and TransferData. Callers that know which operation
 * they sent cast the body to the class they expect, and the mappers below are where fields get
 * dropped or defaulted on the way.
 */
package com.a2a.wallet.data_source.temp.dto.response

import com.a2a.wallet.domain.ATM
import com.a2a.wallet.domain.Bill
import com.a2a.wallet.domain.Notification
import com.a2a.wallet.domain.OTPBillerItem
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.domain.User
import com.a2a.wallet.domain.UserDetails
import com.a2a.wallet.domain.ui.TransferData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// The bodies the server answers with; ResponseBodySerializer picks one by the keys present. Every
// field has a default, so the empty body of a failed answer reads as any of them.

/** A new session token and its last valid day, dd-MM-yyyy. */
@Serializable
data class AuthenticationResponseBody(val token: String = "", val tokenExpireDate: String = "") : ResponseBody()

/** The lookup lists asked for; a list not asked for stays empty. */
@Serializable
data class SettingsResponseBody(
    val nationalities: List<BaseLookup> = emptyList(),
    @SerialName("idType") val idTypes: List<BaseLookup> = emptyList(),
    @SerialName("TransactionTypes") val transactionTypes: List<BaseLookup> = emptyList(),
    val termsCondition: List<BaseLookup> = emptyList(),
    val personIDTypes: List<BaseLookup> = emptyList(),
    val walletIDTypes: List<BaseLookup> = emptyList(),
    val city: List<BaseLookup> = emptyList(),
    val feesValue: List<BaseLookup> = emptyList(),
    val limitsValue: List<BaseLookup> = emptyList(),
    val ttcPayment: List<BaseLookup> = emptyList(),
    val rechargeValues: List<BaseLookup> = emptyList(),
    val banks: List<LocalBank> = emptyList(),
    val about: List<BaseLookup> = emptyList(),
    val privacyPolicy: List<BaseLookup> = emptyList(),
    val contactUs: List<BaseLookup> = emptyList(),
    val atmLocations: List<ATM> = emptyList(),
    val agentLocations: List<ATM> = emptyList(),
    val merchantLocations: List<ATM> = emptyList(),
    val bankName: List<BaseLookup> = emptyList(),
    val bankBranch: List<BaseLookup> = emptyList(),
    val natureWork: List<BaseLookup> = emptyList(),
    val natureWorkProfession: List<BaseLookup> = emptyList(),
    val branch: List<BaseLookup> = emptyList(),
    val occupation: List<BaseLookup> = emptyList(),
) : ResponseBody()

/** A cash operation waiting for its one-time password, of this many digits. */
@Serializable
data class CashResponseBody(val OTPlength: Int = 4) : ResponseBody()

/** A one-time password was sent; [otp] is its reference. */
@Serializable
data class OtpBody(
    val otp: String = "",
    val codeLength: Int = 4,
    val timeoutSeconds: Int = 300,
    val user: OtpUser? = null,
) : ResponseBody()

/**
 * Beneficiaries stay as raw JsonObjects, so their fields must be read by key where they are used.
 */
@Serializable
data class BeneficiaryResponseBody(val beneficiaries: List<JsonObject> = emptyList()) : ResponseBody()

/**
 * A single answer carries the notifications, the dashboard services and the profile together, and
 * custProfile is null when the answer has none.
 */
@Serializable
data class HomeResponseBody(
    val notifications: List<Notification> = emptyList(),
    val numberOfUnreadNotifications: Int = 0,
    val services: List<RemoteDashboardService> = emptyList(),
    val custProfile: UserRemoteEntity? = null,
) : ResponseBody()

/**
 * Transactions decode straight into the domain Transaction, with no remote class in between.
 */
@Serializable
data class TransactionResponseBody(val transactionHistory: List<Transaction> = emptyList()) : ResponseBody()

/**
 * The categories reuse BaseLookup, so they read as their description or English value.
 */
@Serializable
data class OneTimePaymentResponseBody(
    val categories: List<BaseLookup> = emptyList(),
    val billers: List<OTPBillerItem> = emptyList(),
) : ResponseBody()

/**
 * Bills decode directly into the domain Bill type.
 */
@Serializable
data class BillsResponseBody(val bills: List<Bill> = emptyList()) : ResponseBody()

/** A transfer the server recorded. */
@Serializable
data class TransferRemoteEntity(
    val referenceNumber: String = "",
    val receiver: String = "",
    val reason: String = "",
    val amount: String = "",
    val fees: String = "",
    val total: String = "",
) : ResponseBody()

/**
 * qrCodeValue stays empty when the answer carried no such key.
 */
@Serializable
data class GenerateQRResponseBody(val qrCodeValue: String = "") : ResponseBody()

/** Any other answer; a profile comes as [custProfile]. */
@Serializable
data class ProfileResponseBody(val custProfile: UserRemoteEntity? = null) : ResponseBody()

/** The customer as the server sends and receives them. */
@Serializable
data class UserRemoteEntity(
    val mobileNumber: String = "",
    val fullName: String = "",
    val accountNumber: String = "",
    val availableBalance: String = "0",
    val isMerchant: Boolean = false,
    /** False until the customer has created a PIN. */
    val hasPin: Boolean = true,
    val details: UserDetails = UserDetails(),
)

/**
 * hasPin is not among the arguments, so an entity built from a User always has hasPin true.
 */
fun User.toRemote() = UserRemoteEntity(mobileNumber, fullName, accountNumber, availableBalance, isMerchant, details = details)

fun UserRemoteEntity.toDomain() = User(mobileNumber, fullName, accountNumber, availableBalance, isMerchant, details)

/** Throws ClassCastException unless the body is a TransferRemoteEntity. */
fun ResponseBody.toDomain(): TransferData = (this as TransferRemoteEntity).let {
    // referenceNumber is not carried into TransferData. Amounts such as "10.000", "0.500" and
    // "10.500" pass through as the same strings, and no arithmetic happens here.
    TransferData(receiver = it.receiver, reason = it.reason, amount = it.amount, fees = it.fees, total = it.total)
}
