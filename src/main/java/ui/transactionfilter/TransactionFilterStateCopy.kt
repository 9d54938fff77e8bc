package ui.transactionfilter

import com.a2a.wallet.domain.TransactionsQuery
import core.DialogQueue
import core.ProgressBarState
import core.TextFieldState

/** Kotlin's copy for the Java state. */
fun TransactionFilterState.copy(
    isDatePickerVisible: Boolean = this.isDatePickerVisible,
    isFromDate: Boolean = this.isFromDate,
    fromDate: TextFieldState = this.fromDate,
    toDate: TextFieldState = this.toDate,
    transactionType: String = this.transactionType,
    contains: TextFieldState = this.contains,
    query: TransactionsQuery = this.query,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
) = TransactionFilterState(isDatePickerVisible, isFromDate, fromDate, toDate, transactionType, contains, query, progressBarState, errorQueue)
