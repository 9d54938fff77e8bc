package core

/** Whether a screen shows its progress indicator. */
sealed class ProgressBarState {
    object ProgressBarIdle : ProgressBarState()

    object ProgressBarLoading : ProgressBarState()

    companion object {
        val Loading: ProgressBarState get() = ProgressBarLoading
        val Show: ProgressBarState get() = ProgressBarLoading
    }
}
