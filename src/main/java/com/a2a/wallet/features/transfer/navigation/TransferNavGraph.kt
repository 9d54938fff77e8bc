/*
 * Registers the transfer feature as a nested navigation graph named "transfer", with one animated
 * destination for each transfer screen. The graph opens on the transfer home screen, and every
 * other destination is reached by its own route from Screen.Transfer. Each destination's UI comes
 * from a prebuilt composable lambda in ComposableSingletonsTransferNavGraphKt, so this function
 * only connects routes to content. Only the confirmation destination declares arguments.
 */
package com.a2a.wallet.features.transfer.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavGraphBuilder
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

/**
 * The accompanist animated navigation helpers are marked experimental, so this annotation passes
 * the opt-in requirement on to callers.
 */
@ExperimentalAnimationApi
fun NavGraphBuilder.transferNavGraph() {
    // The first argument is the start destination shown when navigating to "transfer". The second
    // is the graph's own route, which must not equal the start destination's route.
    navigation(
        Screen.Transfer.Home.route,
        "transfer",
    ) {
        // Routes must be unique within this graph, because adding a second destination with the
        // same route replaces the earlier one.
        composable(
            route = Screen.Transfer.Home.route,
            content = ComposableSingletonsTransferNavGraphKt.transferHome
        )
        composable(
            route = Screen.Transfer.PersonTransfer.route,
            content = ComposableSingletonsTransferNavGraphKt.transferToPerson
        )
        composable(
            route = Screen.Transfer.LocalBank.route,
            content = ComposableSingletonsTransferNavGraphKt.transferLocalBank
        )
        composable(
            route = Screen.Transfer.TransferToBea.route,
            content = ComposableSingletonsTransferNavGraphKt.transferToBea
        )
        composable(
            route = Screen.Transfer.TransferToMobile.route,
            content = ComposableSingletonsTransferNavGraphKt.transferToMobile
        )
        composable(
            route = Screen.Transfer.Merchant.route,
            content = ComposableSingletonsTransferNavGraphKt.transferToMerchant
        )
        composable(
            route = Screen.Transfer.BusinessEntity.route,
            content = ComposableSingletonsTransferNavGraphKt.transferToBusinessEntity
        )
        // These three destinations cover requesting a payment, apart from the send destinations
        // above.
        composable(
            route = Screen.Transfer.RequestPayment.route,
            content = ComposableSingletonsTransferNavGraphKt.requestPayment
        )
        composable(
            route = Screen.Transfer.RequestPaymentInput.route,
            content = ComposableSingletonsTransferNavGraphKt.requestPaymentInput
        )
        composable(
            route = Screen.Transfer.CompleteRequestPayment.route,
            content = ComposableSingletonsTransferNavGraphKt.completeRequestPayment
        )
        // Only Confirmation takes an argument. Its route adds a "/{transfer_transaction}" path
        // segment, so navigating with just Confirmation.route won't match; a value must follow the
        // slash.
        composable(
            route = "${Screen.Transfer.Confirmation.route}/{transfer_transaction}",
            arguments = Screen.Transfer.Confirmation.arguments,
            content = ComposableSingletonsTransferNavGraphKt.transferConfirmation
        )
    }
}
