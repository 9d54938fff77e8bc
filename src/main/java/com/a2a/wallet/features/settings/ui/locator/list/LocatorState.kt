/*
 * State and events of the locator list screen: the kinds offered, the chosen kind, its places, the
 * progress bar and the dialogs waiting to be shown. The default selection is types.first(), so the
 * kind list must not be empty or building the default state throws.
 */
package com.a2a.wallet.features.settings.ui.locator.list

import app.wallet.menu.WalletCatalog
import com.a2a.wallet.components.ui.common.LocatorType
import com.a2a.wallet.domain.ATM
import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/** The places of the [selected] kind, among the kinds of the catalogue. */
data class LocatorState(
    val types: List<LocatorType> = WalletCatalog.locatorTypes,
    val selected: LocatorType = types.first(),
    val places: List<ATM> = emptyList(),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class LocatorEvent {
    data class Select(val type: LocatorType) : LocatorEvent()
    object ShowMap : LocatorEvent()
    data class Error(val uiComponent: UiComponent) : LocatorEvent()
    /**
     * Asks for the dialog at the head of the queue to be dropped once it is dismissed.
     */
    object RemoveHeadFromQueue : LocatorEvent()
}
