package transfer

import com.a2a.wallet.domain.ui.TransferData
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun TransferConfirmationState.copy(
    transfer: TransferData? = this.transfer,
    pinCode: TextFieldState = this.pinCode,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    biometricEnable: Boolean = this.biometricEnable,
    enableAuth: Boolean = this.enableAuth,
    password: TextFieldState = this.password,
) = TransferConfirmationState(transfer, pinCode, progressBarState, errorQueue, biometricEnable, enableAuth, password)
