/*
 * Holds a transaction amount as a Double for request bodies.
 */
package com.a2a.wallet.data_source.temp.new_.dto

import kotlinx.serialization.Serializable

@Serializable
data class TransactionRemoteEntity(val amount: Double)
