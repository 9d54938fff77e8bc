package app.wallet.confirmation

import core.DetailRow
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun ConfirmationState.copy(
    password: TextFieldState = this.password,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    confirmationItems: List<DetailRow> = this.confirmationItems,
    biometricEnabled: Boolean = this.biometricEnabled,
    enableAuth: Boolean = this.enableAuth,
    confirmationSuccess: Boolean = this.confirmationSuccess,
    additionalField: TextFieldState? = this.additionalField,
    headerTextId: Int = this.headerTextId,
) = ConfirmationState(password, progressBarState, errorQueue, confirmationItems, biometricEnabled, enableAuth, confirmationSuccess, additionalField, headerTextId)
