/*
 * Sealed, so a when over these answers can cover each one without an else branch.
 */
package core

/** How the server answered a request. */
sealed class ResultState {
    object Success : ResultState()

    object Loading : ResultState()

    /** The server wants a one-time password before it goes on. */
    object OtpRequired : ResultState()

    object SessionTimeOut : ResultState()

    object Failure : ResultState()
}
