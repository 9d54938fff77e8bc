package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** A bill as inquired and paid; the server fills what it knows, the app what the user entered. */
@Serializable
data class Bill(
    var billingNo: String? = null,
    var billerCode: String? = null,
    val number: String? = null,
    val amount: Double? = null,
    val billServiceCode: String? = null,
    var fees: String? = null,
    val billNumber: String? = null,
    var dateFlag: String? = null,
    var paidAmount: Double? = null,
    val dueAmount: Double? = null,
    val customerName: String? = null,
    val mobileNumber: String? = null,
    val address: String? = null,
)
