/*
 * Events of the transfer home screen: do nothing, open a transfer screen, or empty the dialog
 * queue.
 */
package com.a2a.wallet.features.transfer.ui.home

import com.a2a.wallet.components.ui.navigation.screen.Screen

sealed class TransferEvent {
    object NoOp : TransferEvent()
    data class Navigate(val screen: Screen.Transfer) : TransferEvent()
    object ClearDialogQueue : TransferEvent()
}
