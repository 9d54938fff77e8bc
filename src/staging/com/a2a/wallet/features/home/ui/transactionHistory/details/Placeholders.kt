package com.a2a.wallet.features.home.ui.transactionHistory.details

// Signature-only placeholders until the transaction details are written.

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

class TransactionDetailsViewModel(vararg args: Any?) : ViewModel()

@Composable
fun TransactionDetailsScreen(viewModel: TransactionDetailsViewModel) {}
