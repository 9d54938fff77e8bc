/*
 * Composable content that shows a progress spinner centred in a fixed 100 dp square with a
 * transparent background.
 */
package com.a2a.wallet.components.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val LoadingIndicatorContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .size(100.dp)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is given, so it spins continuously.
        CircularProgressIndicator()
    }
}
