/*
 * Holds one dashboard service entry; the capitalized property names are used as the JSON keys.
 */
package com.a2a.wallet.data_source.temp.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class RemoteDashboardService(
    val SrvProfileID: String,
    val ServiceName: String,
    val SrvCode: String,
    val Enabled: Boolean,
    val isTransfer: Boolean
)
