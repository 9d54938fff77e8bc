/*
 * Shows the end of registration: a heading, the message whose string id the state carries, and one
 * button that sends NavigateBack to the handler it is given.
 */
package com.a2a.wallet.features.register.ui.congratulations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.navigation.NavigationEvent
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.PrimaryButton

@Composable
fun CongratulationsScreen(state: CongratulationsState, onEvent: (NavigationEvent) -> Unit) {
    // The children sit 24 dp apart and are centred vertically as one group.
    Column(
        modifier = Modifier.fillMaxSize().padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, androidx.compose.ui.Alignment.CenterVertically)
    ) {
        Text(text = stringResource(R.string.congratulations), style = MaterialTheme.typography.h5)
        Text(text = stringResource(state.message))
        // NavigateBack is the only event sent here; the view model decides where it leads.
        PrimaryButton(text = stringResource(R.string.go_to_login), onClick = { onEvent(NavigationEvent.NavigateBack.INSTANCE) })
    }
}
