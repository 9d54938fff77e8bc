/*
 * Holds the request bodies for the cash and transfer operations, plus the conversion of the user's
 * confirmation into RequestAuthentication.
 */
package com.a2a.wallet.data_source.temp.new_

import com.a2a.wallet.data_source.temp.dto.response.UserRemoteEntity
import com.a2a.wallet.data_source.temp.new_.dto.TransactionRemoteEntity
import core.AuthCredentials
import kotlinx.serialization.Serializable

/** How the user confirmed: a PIN, or biometrics. */
@Serializable
data class RequestAuthentication(val clientPin: String? = null, val isBiometric: Boolean = false)

/**
 * Copies pin into clientPin and biometric into isBiometric without checking either.
 */
fun AuthCredentials.toRemote() = RequestAuthentication(clientPin = pin, isBiometric = biometric)

/**
 * Every field is optional, so one class serves the start and complete steps of a payment request,
 * each filling only its own part.
 */
@Serializable
data class CashRequestBody(
    val otp: String? = null,
    val header: UserRemoteEntity? = null,
    val userAuthentication: RequestAuthentication? = null,
    val destinationIBAN: String? = null,
    val requester: UserRemoteEntity? = null,
    val reasonCode: String? = null,
    val transrefref: TransactionRemoteEntity? = null,
)

/**
 * Unlike CashRequestBody, every field here is required, so a confirmation cannot be built without
 * the payer and the authentication.
 */
@Serializable
data class TransferRequestBody(
    val reasonCode: String,
    val transrefref: TransactionRemoteEntity,
    val creditorAddress: String,
    val payer: UserRemoteEntity,
    val authenticationIntent: RequestAuthentication,
)
