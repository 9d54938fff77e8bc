/*
 * Decides how a user is authenticated from two stored settings, biometric and two-factor, which it
 * mirrors into fields, and delivers the outcome as AuthCredentials. A caller collects
 * getAuthenticationResult() and biometricRequestSharedFlow, then calls authenticate(). A biometric
 * success comes back through onAuthenticationSuccess() and a typed PIN through setPinCode(). Both
 * feed the same result flow and differ only in the two constructor arguments.
 */
package com.a2a.wallet.components.utils.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.persist.UserPersist
import core.AuthCredentials
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class Authenticator(
  private val navigator: Navigator,
  private val userPersist: UserPersist,
) : ViewModel() {

  /**
   * Written only by the collectors started in init.
   */
  private var twoFactorEnabled = false
  private var biometricEnabled = false

  private var pinCode = ""

  private val _authenticationResult by lazy {
    // With no replay, a result emitted while nobody collects is lost. The one-slot buffer lets
    // tryEmit pass one result to a slow collector without suspending.
    MutableSharedFlow<AuthCredentials>(extraBufferCapacity = 1)
  }

  private val authenticationResultFlow by lazy {
    _authenticationResult.asSharedFlow()
  }

  // region Biometric flows
  private val _requestBiometricAuthentication by lazy {
    MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  }

  val biometricRequestSharedFlow by lazy {
    _requestBiometricAuthentication.asSharedFlow()
  }

  /**
   * Both flags stay false until the persisted flows deliver, so authenticate() called earlier
   * requests nothing.
   */
  init {
    /** Возьмём данные о том, включена ли биометрическая защита */
    viewModelScope.launch {
      // Both collectors are children of this launch, so they keep updating the flags on each
      // stored change until viewModelScope is cancelled.
      userPersist.getBiometricAuthenticationFlow()
        .onEach { enabled ->
          biometricEnabled = enabled
        }
        .launchIn(this)
      userPersist.getTwoFactorAuthenticationFlow()
        .onEach { enabled ->
          twoFactorEnabled = enabled
        }
        .launchIn(this)
    }
  }

  fun authenticate() {
    viewModelScope.launch {
      // The biometric prompt answers when biometrics are on; else, with two-factor on, the PIN
      // pad, through setPinCode. With neither, nothing is emitted.
      if (biometricEnabled) {
        _requestBiometricAuthentication.tryEmit(Unit)
      } else if (twoFactorEnabled) {
        navigator.navigate(Screen.Common.pinCode)
      }
    }
  }

  fun getAuthenticationResult(): SharedFlow<AuthCredentials> {
    return authenticationResultFlow
  }

  fun onAuthenticationSuccess() {
    viewModelScope.launch {
      _authenticationResult.tryEmit(AuthCredentials(null, true))
    }
  }

  /**
   * Unlike authenticate(), this emits the biometric request whatever the flags hold.
   */
  fun requestAuthentication() {
    viewModelScope.launch {
      _requestBiometricAuthentication.tryEmit(Unit)
    }
  }

  fun setPinCode(pin: String) {
    viewModelScope.launch {
      // The PIN goes with false and biometric success with null and true, so collectors can tell
      // the two paths apart.
      _authenticationResult.tryEmit(AuthCredentials(pin, false))
      navigator.navigateToRoute(null)
    }
  }
}
