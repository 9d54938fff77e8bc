package com.a2a.wallet.features.prelogin.navigation

// Signature-only placeholders until the graph and its screens are written.

import androidx.compose.runtime.Composable

@Composable
fun LandingScreen() {
}

@Composable
fun LoginScreen() {
}

@Composable
fun ForgotPasswordScreen() {
}

@Composable
fun CreatePasswordScreen() {
}

@Composable
fun NewPinScreen() {
}

@Composable
fun VerifyAccountScreen() {
}
