/*
 * Holds the request-payment home screen's Compose state, starting from a default
 * RequestPaymentState, next to the Navigator it was given.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.a2a.wallet.components.ui.navigation.Navigator

import model.RequestPaymentState

class RequestPaymentViewModel(
    val navigator: Navigator
) : ViewModel() {
    val state = mutableStateOf(RequestPaymentState())
}
