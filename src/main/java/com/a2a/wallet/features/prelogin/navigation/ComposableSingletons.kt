/*
 * Supplies the content for six pre-login destinations, each typed as
 * AnimatedVisibilityScope.(NavBackStackEntry) -> Unit, the shape navigation-compose expects for a
 * destination's content. Every lambda follows one path: it ignores the back stack entry, gets its
 * ViewModel through hiltViewModel(), reads the ViewModel's current state value and hands it to the
 * screen. The ViewModel's onTriggerEvent is passed as the event callback. The lambdas keep no
 * state of their own.
 */
package com.a2a.wallet.features.prelogin.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.prelogin.ui.accountVerification.AccountVerificationViewModel
import com.a2a.wallet.features.prelogin.ui.accountVerification.VerifyAccountScreen
import com.a2a.wallet.features.prelogin.ui.createPassword.CreateNewPasswordScreen
import com.a2a.wallet.features.prelogin.ui.createPassword.CreateNewPasswordViewModel
import com.a2a.wallet.features.prelogin.ui.forgetPassword.ForgetPasswordScreen
import com.a2a.wallet.features.prelogin.ui.forgetPassword.ForgetPasswordViewModel
import com.a2a.wallet.features.prelogin.ui.landing.BankOrWalletScreen
import com.a2a.wallet.features.prelogin.ui.landing.BankOrWalletViewModel
import com.a2a.wallet.features.prelogin.ui.login.LoginScreen
import com.a2a.wallet.features.prelogin.ui.login.LoginViewModel
import com.a2a.wallet.features.prelogin.ui.new_pin.NewPINCodeScreen
import com.a2a.wallet.features.prelogin.ui.new_pin.NewPINViewModel

/**
 * Being an object, it holds each lambda as a single shared instance, reused on every recomposition
 * and navigation.
 */
object ComposableSingletons {
    /**
     * Groups the pre-login lambdas, reached as ComposableSingletons.PreLoginNavGraphKt.<name>.
     */
    object PreLoginNavGraphKt {
        // Landing Screen (Bank or Wallet)
        val landingScreenContent: @Composable AnimatedVisibilityScope.(
            NavBackStackEntry,
        ) -> Unit =
            @Composable
            { _ ->
                val viewModel: BankOrWalletViewModel = hiltViewModel()
                // With no key, hiltViewModel() resolves against the current ViewModelStoreOwner.
                // Inside a NavHost destination that owner is the back stack entry, so the
                // ViewModel survives recomposition until the entry is popped.
                BankOrWalletScreen(state = viewModel.state.value, onEvent = viewModel::onTriggerEvent)
            }

        // Login Screen
        val loginScreenContent: @Composable AnimatedVisibilityScope.(
            NavBackStackEntry,
        ) -> Unit =
            @Composable
            { _ ->
                val viewModel: LoginViewModel = hiltViewModel()
                // Same pattern as the landing screen, except that the state parameter is named
                // uiState.
                LoginScreen(uiState = viewModel.uiState.value, onEvent = viewModel::onTriggerEvent)
            }

        // Forget Password Screen
        val forgetPasswordScreenContent: @Composable AnimatedVisibilityScope.(
            NavBackStackEntry,
        ) -> Unit =
            @Composable
            { _ ->
                val viewModel: ForgetPasswordViewModel = hiltViewModel()
                // The screen gets the current value, not the holder that produces it.
                ForgetPasswordScreen(
                    uiState = viewModel.uiState.value,
                    onEvent = viewModel::onTriggerEvent,
                )
            }

        // Create New Password Screen
        val createPasswordScreenContent: @Composable AnimatedVisibilityScope.(
            NavBackStackEntry,
        ) -> Unit =
            @Composable
            { _ ->
                val viewModel: CreateNewPasswordViewModel = hiltViewModel()
                CreateNewPasswordScreen(
                    uiState = viewModel.uiState.value,
                    onEvent = viewModel::onTriggerEvent,
                )
            }

        // New PIN Code Screen
        val newPinScreenContent: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
            @Composable
            { _ ->
                val viewModel: NewPINViewModel = hiltViewModel()
                // The entry argument is unused, so no route arguments are passed to this screen
                // here.
                NewPINCodeScreen(state = viewModel.state.value, onEvent = viewModel::onTriggerEvent)
            }

        // Verify Account Screen
        val verifyAccountScreenContent: @Composable AnimatedVisibilityScope.(
            NavBackStackEntry,
        ) -> Unit =
            @Composable
            { _ ->
                val viewModel: AccountVerificationViewModel = hiltViewModel()
                // Same pattern: one Hilt ViewModel per entry, its state value in and its events
                // out.
                VerifyAccountScreen(state = viewModel.state.value, onEvent = viewModel::onTriggerEvent)
            }
    }
}
