package app.ui.navigation

import core.DialogQueue
import core.ProgressBarState

/** Kotlin's copy for the Java state: each field not given keeps its current value. */
fun TermsState.copy(
    terms: String = this.terms,
    progressBarState: ProgressBarState = this.progressBarState,
    errorQueue: DialogQueue = this.errorQueue,
) = TermsState(terms, progressBarState, errorQueue)
