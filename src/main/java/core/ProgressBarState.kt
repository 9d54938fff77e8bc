/*
 * Two states only: the indicator hidden (ProgressBarIdle) or shown (Loading).
 */
package core

/** Whether a screen shows its progress indicator. */
sealed class ProgressBarState {
    object ProgressBarIdle : ProgressBarState()

    object Loading : ProgressBarState()
}
