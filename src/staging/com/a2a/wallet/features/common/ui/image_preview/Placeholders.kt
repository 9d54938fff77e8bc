package com.a2a.wallet.features.common.ui.image_preview

// Signature-only placeholder until the screen is written.

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun ImagePreviewScreen(navController: NavHostController, image: String) {
}
