/*
 * Registers a nested navigation graph under the route "cash" that opens on the ATM cash-in screen
 * and also holds PIN verification, the cash-in result and cash-out. Each destination gets its own
 * view model from Hilt, scoped to that destination's back stack entry. Verification and cash-out
 * pass the current state value to their screens and forward events to onTriggerEvent, while the
 * cash-in screen receives its view model whole. The result screen's events are handled here: Back
 * goes home through the view model's navigator, and DismissDialog drops the head of the dialog
 * queue.
 */
package com.a2a.wallet.features.cash.navigation

import android.util.Log
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.cash.ui.`in`.home.ATMCashInScreen
import com.a2a.wallet.features.cash.ui.`in`.home.CashInViewModel
import com.a2a.wallet.features.cash.ui.`in`.result.ATMCashInResultScreen
import com.a2a.wallet.features.cash.ui.`in`.result.CashInResultEvent
import com.a2a.wallet.features.cash.ui.`in`.result.CashInResultViewModel
import com.a2a.wallet.features.cash.ui.`in`.verification.CashInVerificationViewModel
import com.a2a.wallet.features.cash.ui.`in`.verification.PinCodeVerificationScreen
import com.a2a.wallet.features.cash.ui.out.CashOutScreen
import com.a2a.wallet.features.cash.ui.out.CashOutViewModel
import core.DialogQueue

@ExperimentalAnimationApi
fun NavGraphBuilder.cashNavGraph() {
    navigation(
        startDestination = Screen.Cash.AtmCashIn.route,
        route = "cash"
    ) {
        composable(Screen.Cash.AtmCashIn.route) {
            val atmViewModel = hiltViewModel<CashInViewModel>()
            // ATMCashInScreen gets the whole view model, so it reads state and sends events itself
            // rather than through a callback.
            ATMCashInScreen(viewModel = atmViewModel)
        }

        composable(Screen.Cash.CashInVerification.route) {
            val atmViewModel = hiltViewModel<CashInVerificationViewModel>()
            PinCodeVerificationScreen(
                state = atmViewModel.state.value,
                onEvent = atmViewModel::onTriggerEvent
            )
        }

        composable(Screen.Cash.CashInResult.route) {
            val atmViewModel = hiltViewModel<CashInResultViewModel>()
            // The Other event does nothing; only Back and DismissDialog have effects.
            ATMCashInResultScreen(
                state = atmViewModel.state.value,
                onEvent = { event ->
                    when (event) {
                        is CashInResultEvent.Other -> {
                        }

                        is CashInResultEvent.Back -> {
                            atmViewModel.navigator.navigateHome()
                        }

                        is CashInResultEvent.DismissDialog -> {
                            try {
                                val updatedQueue = atmViewModel.state.value.dialogQueue
                                // remove changes the current queue object in place, so
                                // updatedQueue and the stored state still share the same instance.
                                updatedQueue.remove()

                                // Reset the queue first so the state change is observed
                                atmViewModel.state.value = atmViewModel.state.value.copy(
                                    dialogQueue = DialogQueue(mutableListOf())
                                )
                                atmViewModel.state.value =
                                    atmViewModel.state.value.copy(dialogQueue = updatedQueue)
                            } catch (e: Exception) {
                                // Any exception from remove or from the state writes lands here
                                // and is only logged; if remove throws, the state is not written
                                // at all.
                                Log.d("ContentValues", "Nothing to remove from DialogQueue")
                            }

                        }
                    }
                }
            )
        }

        composable(Screen.Cash.CashOut.route) {
            val viewModel = hiltViewModel<CashOutViewModel>()
            CashOutScreen(
                uiState = viewModel.uiState.value,
                onEvent = viewModel::onTriggerEvent
            )
        }
    }

}
