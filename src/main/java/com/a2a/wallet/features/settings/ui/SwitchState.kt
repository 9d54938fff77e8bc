package com.a2a.wallet.features.settings.ui

import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/** A screen of one setting that is on or off and kept with the bank. */
data class SwitchState(
    val enabled: Boolean = false,
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class SwitchEvent {
    data class Change(val enabled: Boolean) : SwitchEvent()
    data class Error(val uiComponent: UiComponent) : SwitchEvent()
    object RemoveHeadFromQueue : SwitchEvent()
}
