/*
 * Draws the transfer home screen from a TransferState and turns tile taps and dialog dismissals
 * into TransferEvent values passed to the caller's events callback.
 */
package com.a2a.wallet.features.transfer.ui.home

import androidx.compose.runtime.Composable
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.transfer.ui.components.TransferList
import transfer.TransferState

@Composable
fun TransferScreen(
    state: TransferState,
    events: (TransferEvent) -> Unit
) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = {
            events(TransferEvent.ClearDialogQueue)
        },
        progressBarState = state.progressBarState,
    ) {
        TransferContent(
            items = state.transfers,
            onItemClick = { item -> events(TransferEvent.Navigate(item)) }
        )
    }
}

@Composable
fun TransferContent(
    items: List<Screen.Transfer>,
    onItemClick: (Screen.Transfer) -> Unit
) {
    TransferList(items, onItemClick)
}
