package core

import kotlinx.serialization.Serializable

/** Where to go next: a route, its argument, and whether to go there once the dialog is done. */
data class NavigationRequest(val target: String, val navArgument: String?, val data: Boolean)

/** One row of a confirmation screen: a label resource and its value. */
@Serializable
data class DetailRow(
    val label: Int,
    val value: String,
    val isAmount: Boolean = false,
    val valueColor: Long = 0xFF000000,
)

/** How the user confirmed an operation: a PIN, or biometrics. */
data class AuthCredentials(val pin: String?, val biometric: Boolean)
