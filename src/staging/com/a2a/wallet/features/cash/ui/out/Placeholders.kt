package com.a2a.wallet.features.cash.ui.out

// Signature-only placeholder until the cash-out screen is written.

import androidx.compose.runtime.Composable

@Composable
fun CashOutScreen(uiState: Any?, onEvent: (Any?) -> Unit) {}
