package com.a2a.wallet.features.home.ui.dahboard.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R

/**
 * Call button icon composable
 */
val callIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_call),
        contentDescription = "",
        modifier = Modifier.padding(12.dp),
        tint = Color.White
    )
}
