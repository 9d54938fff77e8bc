/*
 * Signs a user in with a typed or biometric login and routes them after success. On creation it
 * copies the stored merchant flag into UserProvider and offers biometrics only when the setting is
 * on and credentials are saved. It also listens to the authenticator for the whole life of the
 * view model. Both ways of signing in end in signIn. After a successful login it saves the
 * credentials, marks the session as logged in, and sends a user without a PIN to account
 * verification, while everyone else goes home.
 */
package com.a2a.wallet.features.prelogin.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.data_source.cash.dto.UserProvider
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.remote_config.RemotConfigFetcher
import com.a2a.wallet.interactors.use_case.prelogin.use_case.Login
import core.DialogQueue
import core.Resource
import core.UiComponent
import credentials.SavedCredentials
import credentials.UserCredentialsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel

class LoginViewModel(
    private val navigator: Navigator,
    private val authenticator: Authenticator,
    private val login: Login,
    private val userPersist: UserPersist,
    private val uiErrorHandler: NavigationViewModel,
    private val remotConfigFetcher: RemotConfigFetcher,
    private val userCredentialsManager: UserCredentialsManager,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Each change replaces the whole state with a copy. The dialog queue is the exception: its
     * list is changed in place.
     */
    val uiState = mutableStateOf(LoginState())

    /** Whether this screen asked for the fingerprint: only then is a pass its sign-in. */
    private var biometricRequested = false

    init {
        viewModelScope.launch {
            // UserProvider is updated before the state, and the state then reads it back, so both
            // agree on the user type for this session.
            UserProvider.setMerchant(userPersist.getIsMerchant())
            uiState.value = uiState.value.copy(
                isMerchant = UserProvider.isMerchant(),
                isBiometricEnabled = userPersist.getBiometricAuthenticationFlow().first() &&
                    userCredentialsManager.credentialsStore.saved != null,
            )
        }
        // The device's prompt answers here; a pass this screen asked for signs in with the credentials kept last time.
        authenticator.getAuthenticationResult().onEach { credentials ->
            val saved = userCredentialsManager.credentialsStore.saved
            // All three conditions are needed. A non-biometric result, a prompt this screen did
            // not ask for, or no saved credentials all leave the user signed out.
            if (credentials.biometric && biometricRequested && saved != null) signIn(saved.userName, saved.password)
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.UserNameChanged -> uiState.value = uiState.value.copy(
                userName = uiState.value.userName.copy(text = event.value, isError = false)
            )

            is LoginEvent.PasswordChanged -> uiState.value = uiState.value.copy(
                password = uiState.value.password.copy(text = event.value, isError = false)
            )

            LoginEvent.Login -> {
                val state = uiState.value
                // Both fields are marked at once, so a single tap shows every blank field. Blank
                // includes whitespace only.
                uiState.value = state.copy(
                    userName = state.userName.copy(isError = state.userName.text.isBlank()),
                    password = state.password.copy(isError = state.password.text.isBlank()),
                )
                // The check reads the state just written, while the text below comes from the copy
                // taken before it; the text is the same in both.
                if (uiState.value.userName.isError || uiState.value.password.isError) return
                // Only the user name is trimmed, so " 0791 " and "0791" sign in the same, but the
                // password is sent exactly as typed.
                signIn(state.userName.text.trim(), state.password.text)
            }

            LoginEvent.BiometricLogin -> {
                // The flag is raised before the prompt is shown, so the result handler in init
                // accepts the pass that follows.
                biometricRequested = true
                authenticator.requestAuthentication()
            }

            // The flag goes as the string "true" or "false", which ForgetPasswordViewModel reads
            // back as its is_merchant argument.
            LoginEvent.ForgetPassword ->
                navigator.navigate(Screen.PreLogin.ForgetPassword, listOf(UserProvider.isMerchant().toString()))

            LoginEvent.Register -> navigator.navigateToRoute("register")

            LoginEvent.ChangeUserType -> navigator.navigate(Screen.PreLogin.Landing)

            is LoginEvent.Error -> when (event.uiComponent) {
                is UiComponent.QueuedDialog -> {
                    // The queue is changed in place. Only QueuedDialog components are added; any
                    // other UiComponent is dropped.
                    val queue = uiState.value.dialogQueue
                    queue.queue.add(event.uiComponent)
                    // Writing an empty queue first means the state changes twice. Readers are
                    // notified even though the queue put back is the same object.
                    uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    uiState.value = uiState.value.copy(dialogQueue = queue)
                }

                else -> Unit
            }

            is LoginEvent.RemoveHeadFromQueue -> {
                val queue = uiState.value.dialogQueue
                // Removal happens only when something is queued, so an extra dismissal changes
                // nothing. The same empty-queue detour then notifies readers.
                if (!queue.isEmpty()) queue.remove()
                uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                uiState.value = uiState.value.copy(dialogQueue = queue)
            }
        }
    }

    private fun signIn(userName: String, password: String) {
        // Every attempt clears the biometric flag, so a later prompt result that this screen did
        // not ask for cannot start a sign-in.
        biometricRequested = false
        login.execute(userName, password).onEach { result ->
            when (result) {
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)

                is Resource.Success -> {
                    // The credentials saved are the ones that just worked, whether typed or taken
                    // from the last save. That makes biometrics available on the next visit.
                    userCredentialsManager.credentialsStore.save(SavedCredentials(userName, password))
                    // Only isLoggedIn and isBiometricEnabled change in the session. The biometric
                    // value is the setting's current first value.
                    userCredentialsManager.updateSession(
                        userCredentialsManager.session().copy(
                            isLoggedIn = true,
                            isBiometricEnabled = userPersist.getBiometricAuthenticationFlow().first(),
                        )
                    )
                    // The password is cleared so it is not left on screen if the user comes back.
                    // The user name stays.
                    uiState.value = uiState.value.copy(password = uiState.value.password.copy(text = ""))
                    // A customer with no PIN yet verifies the account and creates one first.
                    if (result.data?.custProfile?.hasPin == false) navigator.navigate(Screen.PreLogin.VerifyAccount)
                    else navigator.navigateHome()
                }

                is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) {
                    onTriggerEvent(LoginEvent.Error(it))
                }
            }
        }.launchIn(viewModelScope)
    }
}
