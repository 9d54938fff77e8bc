/*
 * Draws the locator list from a LocatorState: one tab per place type, a show-on-map button, then
 * the places as name-and-address rows in a scrolling column. Every action is sent as a
 * LocatorEvent, and the screen changes only when a new state arrives.
 */
package com.a2a.wallet.features.settings.ui.locator.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.DefaultTextButton

@Composable
fun LocatorScreen(uiState: LocatorState, onEvent: (LocatorEvent) -> Unit) {
    DefaultScreenUI(
        queue = uiState.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(LocatorEvent.RemoveHeadFromQueue) },
        progressBarState = uiState.progressBarState,
    ) {
        Column(Modifier.fillMaxSize()) {
            // The selected tab is the position of selected in types, found by equality; if
            // selected is absent, indexOf yields -1.
            TabRow(selectedTabIndex = uiState.types.indexOf(uiState.selected)) {
                uiState.types.forEach { type ->
                    Tab(selected = type == uiState.selected, onClick = { onEvent(LocatorEvent.Select(type)) },
                        text = { Text(stringResource(type.labelRes)) })
                }
            }
            DefaultTextButton(title = stringResource(R.string.show_on_map), onClick = { onEvent(LocatorEvent.ShowMap) })
            // Only the places column scrolls, so the tabs and the map button stay in place above
            // it.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                uiState.places.forEach { place ->
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(place.name)
                        Text(place.address)
                    }
                    // A divider follows each place, the last one included.
                    Divider()
                }
            }
        }
    }
}
