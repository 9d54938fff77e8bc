/*
 * Keeps the signed-in state and the last sign-in credentials in memory, for the rest of the app to
 * read and change. The session is an immutable value that each update replaces whole.
 * clearCredentials drops the credentials and marks the session signed out together.
 */
package credentials

import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.persist.UserPersist

/** Whether someone is signed in on this device, and whether they sign in by biometrics. */
data class UserSession(val isLoggedIn: Boolean = false, val isBiometricEnabled: Boolean = false)

/** The user name and password that the last sign-in used, for signing in again by biometrics. */
data class SavedCredentials(val userName: String, val password: String)

/**
 * Holds the credentials in one field; calling save with null is the only way to forget them.
 */
class CredentialsStore {
    var saved: SavedCredentials? = null
        private set

    /** Keeps [credentials]; null forgets them. */
    fun save(credentials: SavedCredentials?) {
        saved = credentials
    }
}

/** The signed-in user's session and the credentials kept for signing in again. */
class UserCredentialsManager(val navigator: Navigator) {
    /** Handed on by the application once its component is built. */
    lateinit var userPersist: UserPersist

    val credentialsStore = CredentialsStore()

    /**
     * A public var. loginStatus, updateUserSession and updateSession all replace the same value
     * that userSession and session() read.
     */
    var loginStatus = UserSession()

    val userSession: UserSession get() = loginStatus

    fun session(): UserSession = loginStatus

    fun updateUserSession(session: UserSession) {
        loginStatus = session
    }

    fun updateSession(session: UserSession) {
        loginStatus = session
    }

    /** Signs the user out of the session and forgets the kept credentials. */
    fun clearCredentials() {
        credentialsStore.save(null)
        // copy changes isLoggedIn only, so isBiometricEnabled keeps its value after sign-out.
        loginStatus = loginStatus.copy(isLoggedIn = false)
    }
}
