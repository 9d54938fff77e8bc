package com.a2a.wallet.features.settings.ui.locator.list

// Signature-only placeholder until the locator screen is written.

import androidx.compose.runtime.Composable

@Composable
fun LocatorScreen(uiState: Any?, onEvent: (Any?) -> Unit) {}
