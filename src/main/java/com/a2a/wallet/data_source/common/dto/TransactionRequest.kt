/*
 * Request body whose amount is optional and null by default.
 */
package com.a2a.wallet.data_source.common.dto

import kotlinx.serialization.Serializable

@Serializable
data class TransactionRequest(val amount: Double? = null)
