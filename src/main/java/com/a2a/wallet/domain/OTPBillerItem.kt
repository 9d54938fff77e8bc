/*
 * A biller with its English and Arabic names, whether part payment is allowed, and its service
 * types, each post-paid or not; missing fields decode to defaults or null.
 */
package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** A biller that can be paid once, with the services it offers. */
@Serializable
data class OTPBillerItem(
    val billerCode: String = "",
    val enShortName: String = "",
    val arShortName: String = "",
    val allowPart: Boolean? = null,
    val serviceTypes: List<ServiceType>? = null,
) {
    @Serializable
    data class ServiceType(
        val code: String = "",
        val eName: String = "",
        val aName: String = "",
        val isPostPaid: Boolean = false,
    )
}
