/*
 * Holds the request bodies for the settings operations, each serialized as a JSON object with
 * these field names.
 */
package com.a2a.wallet.data_source.settings.dto

import kotlinx.serialization.Serializable

/** The lookups asked for, comma-joined. */
@Serializable
data class LookupRequest(val lookupName: String)

/**
 * The token is sent together with the switch, whether enabling or disabling.
 */
@Serializable
data class AllowNotificationRequest(val token: String, val enabled: Boolean)

@Serializable
data class EnableBiometricRequest(val enabled: Boolean)

/**
 * All three passwords travel as given, and this class does not compare the new one with its
 * confirmation.
 */
@Serializable
data class ChangePasswordRequest(val oldPassword: String, val newPassword: String, val confirmPassword: String)

/** [oldPin] is null when the user forgot it. */
@Serializable
data class ChangePinCodeRequest(val oldPin: String?, val newPin: String, val confirmPin: String)

@Serializable
data class SecondFactorRequest(val enabled: Boolean)

@Serializable
data class LocationServicesRequest(val enabled: Boolean)
