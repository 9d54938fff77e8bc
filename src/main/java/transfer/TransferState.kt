package transfer

import com.a2a.wallet.components.ui.navigation.screen.Screen
import core.DialogQueue
import core.ProgressBarState

/** The transfer list: the kinds of transfer to choose from. */
data class TransferState(
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val transfers: List<Screen.Transfer> = emptyList(),
)
