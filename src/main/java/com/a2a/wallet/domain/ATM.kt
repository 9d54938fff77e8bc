package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** A place on the locator map; [type] is the LocatorType name: ATM, MERCHANT or AGENT. */
@Serializable
data class ATM(
    val name: String = "",
    val address: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val type: String = "ATM",
)
