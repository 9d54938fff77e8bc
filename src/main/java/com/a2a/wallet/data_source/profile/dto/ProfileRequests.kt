/*
 * Holds the request bodies for the profile operations, each serialized by kotlinx.serialization as
 * a JSON object.
 */
package com.a2a.wallet.data_source.profile.dto

import kotlinx.serialization.Serializable

/** What the customer may change in their profile; [image] is the new picture as Base64, or null to keep it. */
@Serializable
data class UpdateProfileRequest(val nickname: String, val email: String, val address: String, val image: String? = null)

/**
 * This is the body of setDefaultAccount.
 */
@Serializable
data class SetDefaultAccountRequest(val accountNumber: String)
