package app.transfer.bea

import com.a2a.wallet.data_source.temp.dto.response.LocalBank
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun TransferToBeaState.copy(
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    banks: List<LocalBank> = this.banks,
    accountNumber: TextFieldState = this.accountNumber,
    beneficiaryName: TextFieldState = this.beneficiaryName,
    amount: TextFieldState = this.amount,
) = TransferToBeaState(progressBarState, errorQueue, banks, accountNumber, beneficiaryName, amount)
