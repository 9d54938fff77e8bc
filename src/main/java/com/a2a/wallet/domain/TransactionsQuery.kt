package com.a2a.wallet.domain

import kotlinx.serialization.Serializable

/** Which history page to load: dates as yyyy-M-d, type, page and page size, and a text filter. */
@Serializable
data class TransactionsQuery(
    val fromDate: String? = null,
    val toDate: String? = null,
    val transactionType: String? = null,
    val page: Int = 1,
    val pageSize: Int = 20,
    val contains: String? = null,
)
