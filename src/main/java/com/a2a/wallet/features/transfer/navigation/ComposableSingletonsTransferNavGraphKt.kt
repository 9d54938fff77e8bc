/*
 * Connects each transfer and request-payment destination to its screen. Each lambda has the
 * navigation destination content signature, gets its view model through hiltViewModel, reads the
 * current state and passes it to the screen together with an event callback. Most lambdas pass a
 * method reference from the view model as that callback. transferHome and requestPayment handle
 * their events inline instead: they send navigation to the view model's navigator and drop the
 * head of the dialog queue by rewriting the view model's state themselves.
 */
package com.a2a.wallet.features.transfer.navigation

import android.content.ContentValues
import android.util.Log
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.transfer.ui.bea.TransferToBeaScreen
import com.a2a.wallet.features.transfer.ui.bea.TransferToBeaViewModel
import com.a2a.wallet.features.transfer.ui.businessEntity.BusinessEntityViewModel
import com.a2a.wallet.features.transfer.ui.businessEntity.TransferToBusinessEntityScreen
import com.a2a.wallet.features.transfer.ui.home.TransferEvent
import com.a2a.wallet.features.transfer.ui.home.TransferScreen
import com.a2a.wallet.features.transfer.ui.home.TransferViewModel
import com.a2a.wallet.features.transfer.ui.local_bank.LocalBankViewModel
import com.a2a.wallet.features.transfer.ui.local_bank.TransferLocalBankScreen
import com.a2a.wallet.features.transfer.ui.merchant.MerchantViewModel
import com.a2a.wallet.features.transfer.ui.merchant.TransferToMerchantScreen
import com.a2a.wallet.features.transfer.ui.mobile.TransferToMobileScreen
import com.a2a.wallet.features.transfer.ui.mobile.TransferToMobileViewModel
import com.a2a.wallet.features.transfer.ui.person.PersonTransferViewModel
import com.a2a.wallet.features.transfer.ui.person.TransferToPersonScreen
import com.a2a.wallet.features.transfer.ui.request_payment.complete.CompleteRequestPaymentScreen
import com.a2a.wallet.features.transfer.ui.request_payment.complete.CompleteRequestPaymentViewModel
import com.a2a.wallet.features.transfer.ui.request_payment.confirmation.TransferConfirmationScreen
import com.a2a.wallet.features.transfer.ui.request_payment.confirmation.TransferConfirmationViewModel
import com.a2a.wallet.features.transfer.ui.request_payment.home.RequestPaymentEvent
import com.a2a.wallet.features.transfer.ui.request_payment.home.RequestPaymentScreen
import com.a2a.wallet.features.transfer.ui.request_payment.home.RequestPaymentViewModel
import com.a2a.wallet.features.transfer.ui.request_payment.input.RequestPaymentInputScreen
import com.a2a.wallet.features.transfer.ui.request_payment.input.RequestPaymentInputViewModel
import core.DialogQueue

/**
 * Holds only vals, so each lambda is created once and the same instance is returned every time the
 * nav graph reads it.
 */
object ComposableSingletonsTransferNavGraphKt {
  /**
   * The event handler reads viewModel.state.value again instead of using the value passed as
   * state, so ClearDialogQueue works on the state current when the event fires, not the state from
   * the last composition.
   */
  public val transferHome: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<TransferViewModel>()

    TransferScreen(
        state = viewModel.state.value,
        events = { event ->
          when (event) {
            is TransferEvent.NoOp -> Unit

            is TransferEvent.Navigate -> viewModel.navigator.navigate(event.screen)

            is TransferEvent.ClearDialogQueue -> {
              // Any exception thrown in this block, whether from remove() or from the state
              // writes, is caught and only logged, so a failed clear leaves the screen unchanged
              // instead of crashing.
              try {
                // Takes a reference to the queue held by the current state; the same object is
                // written back below.
                val currentQueue: DialogQueue =
                    viewModel.state.value.dialogQueue
                // The return value of remove() is ignored, so this step relies on the call
                // shortening currentQueue itself. If it throws, neither write below runs.
                currentQueue.remove()
                // An empty queue is set first so that setting the shortened queue back counts as a change
                viewModel.state.value =
                    viewModel.state.value.copy(dialogQueue = DialogQueue(mutableListOf()))
                // Writes back the queue object taken before the empty one was set, now without its
                // removed entry; for example, a queue of two dialogs ends with one.
                viewModel.state.value =
                    viewModel.state.value.copy(dialogQueue = currentQueue)

              } catch (e: Exception) {
                // The message assumes the queue was empty, but any Exception from the block ends
                // up here.
                Log.d(ContentValues.TAG, "Nothing to remove from DialogQueue")
              }
            }
          }
        },
    )
  }

  /**
   * Passes onTriggerEvent by reference, so every screen event goes to the view model without being
   * filtered here.
   */
  public val transferToPerson: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<PersonTransferViewModel>()
    val state = viewModel.uiState.value

    TransferToPersonScreen(
        state = state,
        events = viewModel::onTriggerEvent,
    )
  }

  /**
   * Same wiring as the other destinations, but this view model's handler is named onEvent.
   */
  public val transferLocalBank: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<LocalBankViewModel>()

    val state = viewModel.uiState.value

    TransferLocalBankScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
  }

  /**
   * Delegating with by reads the State's value each time state is used; the getValue import is
   * what lets this delegation compile.
   */
  public val transferToBea: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<TransferToBeaViewModel>()

    val state by viewModel.state

    TransferToBeaScreen(
        state = state,
        events = viewModel::onTriggerEvent,
    )
  }

  /**
   * Reads uiState.value during composition and sends events to onTriggerEvent.
   */
  public val transferToMobile: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<TransferToMobileViewModel>()
    val state = viewModel.uiState.value

    TransferToMobileScreen(
        state = state,
        events = viewModel::onTriggerEvent,
    )
  }

  /**
   * Same pattern as transferToMobile, with MerchantViewModel's uiState and onTriggerEvent.
   */
  public val transferToMerchant: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<MerchantViewModel>()
    val state = viewModel.uiState.value

    TransferToMerchantScreen(
        state = state,
        events = viewModel::onTriggerEvent
    )
  }

  /**
   * This view model exposes state rather than uiState, and its handler is onEvent.
   */
  public val transferToBusinessEntity: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<BusinessEntityViewModel>()

    val state = viewModel.state.value

    TransferToBusinessEntityScreen(
        state = state,
        events = viewModel::onEvent,
    )
  }

  /**
   * Mirrors transferHome for RequestPaymentEvent: NoOp is ignored, Navigate goes to the navigator,
   * and ClearDialogQueue drops one dialog.
   */
  public val requestPayment: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<RequestPaymentViewModel>()

    RequestPaymentScreen(
        state = viewModel.state.value,
        events = { event ->
          when (event) {
            is RequestPaymentEvent.NoOp -> Unit

            is RequestPaymentEvent.Navigate -> viewModel.navigator.navigate(event.screen)

            is RequestPaymentEvent.ClearDialogQueue -> {
              // As in transferHome, an exception anywhere here skips the rest of the block and is
              // only logged.
              try {
                // Reads the state fresh at event time, not the value passed to the screen.
                val currentQueue: DialogQueue =
                    viewModel.state.value.dialogQueue
                // Depends on remove() shortening this same queue object, because that reference is
                // what gets written back.
                currentQueue.remove()
                // An empty queue is set first so that setting the shortened queue back counts as a change
                viewModel.state.value =
                    viewModel.state.value.copy(dialogQueue = DialogQueue(mutableListOf()))
                // Puts the shortened original queue back after the empty one.
                viewModel.state.value =
                    viewModel.state.value.copy(dialogQueue = currentQueue)

              } catch (e: Exception) {
                // Reached for any Exception from the block, not only an empty queue.
                Log.d(ContentValues.TAG, "Nothing to remove from DialogQueue")
              }
            }
          }
        },
    )
  }

  /**
   * Reads uiState.value and sends events straight to onTriggerEvent.
   */
  public val requestPaymentInput: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<RequestPaymentInputViewModel>()
    val state = viewModel.uiState.value

    RequestPaymentInputScreen(
        state = state,
        events = viewModel::onTriggerEvent,
    )
  }

  /**
   * Uses by delegation like transferToBea, so state resolves through the State's value when it is
   * passed to the screen.
   */
  public val completeRequestPayment: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<CompleteRequestPaymentViewModel>()

    val state by viewModel.state

    CompleteRequestPaymentScreen(
        state = state,
        events = viewModel::onTriggerEvent,
    )
  }

  /**
   * Reads uiState.value and sends events to this view model's onEvent.
   */
  public val transferConfirmation: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<TransferConfirmationViewModel>()

    val state = viewModel.uiState.value

    TransferConfirmationScreen(
        state = state,
        events = viewModel::onEvent,
    )
  }
}
