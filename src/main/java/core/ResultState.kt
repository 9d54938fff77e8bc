package core

/** How the server answered a request. */
sealed class ResultState {
    object Success : ResultState()

    object Loading : ResultState()
}
