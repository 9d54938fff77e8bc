package bank.transfer.state

import com.a2a.wallet.data_source.temp.dto.response.LocalBank
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun LocalBankState.copy(
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
    banks: List<LocalBank> = this.banks,
    selectedBank: LocalBank? = this.selectedBank,
    accountNumber: TextFieldState = this.accountNumber,
    beneficiaryName: TextFieldState = this.beneficiaryName,
    note: TextFieldState = this.note,
    amount: TextFieldState = this.amount,
) = LocalBankState(progressBarState, errorQueue, banks, selectedBank, accountNumber, beneficiaryName, note, amount)
