package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** The signed-in customer. */
@Serializable
data class User(
    val mobileNumber: String = "",
    val fullName: String = "",
    val accountNumber: String = "",
    val availableBalance: String = "0",
    val isMerchant: Boolean = false,
    val details: UserDetails = UserDetails(),
)

/**
 * The customer's profile: what they set themselves (nickname, e-mail, address), what the bank
 * verified of their identity (its KYC level: "Basic", "Lite" or "Full") and whether this wallet is
 * their default account.
 */
@Serializable
data class UserDetails(
    val nickname: String = "",
    val email: String = "",
    val address: String = "",
    val kycLevel: String = "Basic",
    val customerId: String = "",
    val dateOfBirth: String = "",
    val governorate: String = "",
    val nationality: String = "",
    val idType: String = "",
    val idNumber: String = "",
    val gender: String = "",
    val smsLanguage: String = "",
    val isDefaultAccount: Boolean = false,
)
