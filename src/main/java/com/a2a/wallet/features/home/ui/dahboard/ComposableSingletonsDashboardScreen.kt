/*
 * Keeps a composable lambda as one shared value, so the dashboard list can pass the same instance
 * on every recomposition instead of building a new one.
 */
package com.a2a.wallet.features.home.ui.dahboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.bea_wallet.R

/**
 * Holds no state, so one instance serves every use; the LazyItemScope receiver means it is drawn
 * as a lazy list item.
 */
internal object ComposableSingletonsDashboardScreen {
    /** The title above the services grid. */
    val servicesTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.services),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
        )
    }
}
