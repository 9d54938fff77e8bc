package com.a2a.wallet.components.ui.navigation.screen

// Signature-only placeholder until the routes are written.
sealed class Screen {
    sealed class Bills : Screen()

    companion object
}
