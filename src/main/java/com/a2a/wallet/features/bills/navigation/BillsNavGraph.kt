/*
 * Builds the nested "bill" navigation graph, which opens on the billers list and also holds the
 * phone recharge, packages, bill inquiry and confirmation destinations. Each destination gets its
 * view model from Hilt. Route path arguments are either decoded here and passed to the screen, or
 * only declared in the route pattern. The confirmation destination also obtains a
 * BillInquiryViewModel and feeds its bills into the confirmation view model.
 */
package com.a2a.wallet.features.bills.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.features.bills.ui.bill_Inquiry.BillInquiryScreen
import com.a2a.wallet.features.bills.ui.bill_Inquiry.BillInquiryViewModel
import com.a2a.wallet.features.bills.ui.billers.BillersScreen
import com.a2a.wallet.features.bills.ui.billers.BillersViewModel
import app.confirmation.ConfirmationData
import app.confirmation.ConfirmationAction as ConfirmationEvent
import androidx.compose.runtime.LaunchedEffect
import billinquiry.BillInquiryEvent
import com.a2a.wallet.features.bills.ui.confirmation.ConfirmationScreen
import com.a2a.wallet.features.bills.ui.confirmation.ConfirmationViewModel
import com.a2a.wallet.features.bills.ui.phone_recharge.home.PhoneRechargeScreen
import com.a2a.wallet.features.bills.ui.phone_recharge.home.PhoneRechargeViewModel
import com.a2a.wallet.features.bills.ui.phone_recharge.packages.PackagesScreen
import com.a2a.wallet.features.bills.ui.phone_recharge.packages.PackagesViewModel
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Both opt-in annotations are needed because the Material and animated navigation APIs used below
 * are experimental.
 */
@ExperimentalMaterialApi
@ExperimentalAnimationApi
fun NavGraphBuilder.billsNavGraph() {

    // Navigating to the route "bill" enters this graph at the billers screen.
    navigation(startDestination = Screen.Bills.Billers.route, route = "bill"){
        composable(Screen.Bills.Billers.route) {
            val viewModel = hiltViewModel<BillersViewModel>()
            BillersScreen(
                state = viewModel.uiState.value,
                events = viewModel::onEvent
            )
        }

        composable(Screen.Bills.PhoneRecharge.route) {
            val viewModel = hiltViewModel<PhoneRechargeViewModel>()
            PhoneRechargeScreen(viewModel = viewModel)
        }
        // A route to this destination must fill all three segments in order: a JSON list of
        // BaseLookup, then the receiver name, then the amount.
        composable(Screen.Bills.PhoneRechargePackages.route+"/{packages}/{reciver_name}/{amount}") {
            val packagesString = it.arguments?.getString("packages")
            // A missing argument gives an empty list. A value such as "[]" also decodes to an
            // empty list, while malformed JSON makes decodeFromString throw.
            val packages = packagesString?.let { json -> Json.decodeFromString<List<BaseLookup>>(json) } ?: emptyList()
            // A missing amount or receiver name is passed on as an empty string rather than null.
            val amount = it.arguments?.getString("amount") ?: ""
            val receiverName = it.arguments?.getString("reciver_name") ?: ""

            val viewModel = hiltViewModel<PackagesViewModel>()
            PackagesScreen(viewModel = viewModel , packages = packages , receiverName ,amount )
        }
        // The biller segment is part of the route pattern but is not read in this block.
        composable(Screen.Bills.BillInquiry.route+"/{biller}") {
            val viewModel = hiltViewModel<BillInquiryViewModel>()
            BillInquiryScreen(
                state = viewModel.state.value,
                events = viewModel::onEvent,
                )
        }
        // Several open bills: the inquiry hands the biller and its bills on, to choose which to pay.
        composable(Screen.Bills.Confirmation.route + "/{biller}/{bills}") {
            val viewModel = hiltViewModel<ConfirmationViewModel>()
            val billInquiryViewModel = hiltViewModel<BillInquiryViewModel>()
            // Keying on Unit runs show once when this destination enters composition, not again on
            // each recomposition.
            LaunchedEffect(Unit) { viewModel.show(billInquiryViewModel.bills) }

            // SelectItem toggles an item and Confirm pays the items selected; every other event,
            // including Dismiss, is ignored by this callback.
            ConfirmationScreen(
                state = viewModel.state.value ,events =  {
                    if (it is ConfirmationEvent.Confirm) {
                        // The indices currently marked as selected go back to the inquiry view
                        // model as its chosen bills.
                        billInquiryViewModel.onEvent(BillInquiryEvent.BillsChosen(viewModel.selectedIndices()))
                    }
                    // Selecting an item toggles its selection flag; all other fields are carried over
                    if (it!= ConfirmationEvent.Dismiss.INSTANCE && it is ConfirmationEvent.SelectItem) {
                        // The list is changed in place: the item at the tapped index is swapped
                        // for a new ConfirmationData.
                        viewModel.state.value.confirmationData.apply {
                            // For example, an item at index 1 with selected false is rebuilt with
                            // selected true, and tapping it again flips it back.
                            this[it.index]= ConfirmationData(
                                this[it.index].referenceNumber,
                                this[it.index].paymentAmount,
                                this[it.index].name,
                                !this[it.index].selected,
                                this[it.index].address,
                                this[it.index].state,
                                this[it.index].telephone,
                                this[it.index].mail,
                                this[it.index].amount
                            )
                        }
                    }
                }
            )
        }
    }


}
