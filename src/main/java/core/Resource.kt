package core

/**
 * What a use case emits: a result, a change of the progress state, or a failure for the user.
 */
sealed class Resource<out T> {
    data class Success<out T>(
        val data: T? = null,
        val loading: Boolean = false,
        @JvmField val navigateHome: Boolean = false,
    ) : Resource<T>() {
        val shouldNavigateHome: Boolean get() = navigateHome
        val details: T? get() = data
    }

    /** Carries the progress state to show; use cases end every run with the idle one. */
    data class Failed(val loading: ProgressBarState = ProgressBarState.ProgressBarIdle) : Resource<Nothing>() {
        val error: ProgressBarState get() = loading
        val progressBarState: ProgressBarState get() = loading
        val message: ProgressBarState get() = loading
        val cause: ProgressBarState get() = loading
        val progressBar: ProgressBarState get() = loading
        val value: ProgressBarState get() = loading
    }

    data class DialogFailure<out T>(
        @JvmField val uiComponent: UiComponent,
        @JvmField val navigateHome: Boolean = false,
        val success: Boolean = false,
    ) : Resource<T>() {
        val component: UiComponent get() = uiComponent
        val error: UiComponent get() = uiComponent
        val value: UiComponent get() = uiComponent
    }
}
