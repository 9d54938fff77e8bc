/*
 * Events of the request-payment home screen: one that does nothing, navigation to a given screen,
 * and clearing the dialog queue.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.home

import com.a2a.wallet.components.ui.navigation.screen.Screen

sealed class RequestPaymentEvent {
    object NoOp : RequestPaymentEvent()
    data class Navigate(val screen: Screen) : RequestPaymentEvent()
    object ClearDialogQueue : RequestPaymentEvent()
}
