/*
 * Draws the settings page from a SettingsState inside a vertically scrolling column: a
 * location-services switch, then one row per SettingsItem in list order. Actions go back as
 * SettingsEvent values.
 */
package com.a2a.wallet.features.settings.ui.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.features.settings.ui.SettingRow
import com.a2a.wallet.features.settings.ui.SettingSwitch

@Composable
fun SettingsScreen(state: SettingsState, onEvent: (SettingsEvent) -> Unit) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(SettingsEvent.RemoveHeadFromQueue) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The switch is given the state's value; a flip sends LocationServicesChanged, and the
            // stored value changes only after the bank accepts it.
            SettingSwitch(stringResource(R.string.location_services), state.locationServices) {
                onEvent(SettingsEvent.LocationServicesChanged(it))
            }
            state.items.forEach { item -> SettingRow(stringResource(item.title)) { onEvent(SettingsEvent.Open(item)) } }
        }
    }
}
