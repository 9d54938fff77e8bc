package com.a2a.wallet.features.common.ui.pin

// Signature-only placeholder until the screen is written.

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun PinCodeScreen(navController: NavHostController, pinViewModel: PinViewModel) {
}
