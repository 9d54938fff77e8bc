/*
 * As ValidateQR shows, a run emits Failed with Loading, then Success or DialogFailure, then Failed
 * with the idle state. The screen therefore toggles its indicator around the result.
 */
package core

/**
 * What a use case emits: a result, a change of the progress state, or a failure for the user.
 */
sealed class Resource<out T> {
    data class Success<out T>(
        val data: T? = null,
        val loading: Boolean = false,
        @JvmField val navigateHome: Boolean = false,
    ) : Resource<T>()

    /** Carries the progress state to show; use cases end every run with the idle one. */
    data class Failed(val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle) : Resource<Nothing>()

    data class DialogFailure<out T>(
        @JvmField val uiComponent: UiComponent,
        @JvmField val navigateHome: Boolean = false,
        val success: Boolean = false,
    ) : Resource<T>()
}
