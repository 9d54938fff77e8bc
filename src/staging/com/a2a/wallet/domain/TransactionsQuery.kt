package com.a2a.wallet.domain

// Signature-only placeholder until the domain types are written.
data class TransactionsQuery(val fromDate: String? = null)
