package com.a2a.wallet.features.settings.ui.charges_limits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ChargesAndLimitsScreen(state: ChargesAndLimitsState) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        state.limits.forEach { level ->
            Text(stringResource(level.labelRes), style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = 16.dp))
            level.limits.forEach { (label, amount) ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(stringResource(label), Modifier.weight(1f))
                    Text(amount)
                }
            }
            Divider()
        }
    }
}
