/*
 * Registers the beneficiary screens in a nested graph whose start is the list. Each destination
 * gets its view model through hiltViewModel, scoped to that back-stack entry, so the list and the
 * editor hold separate state. The editor reads its id from the SavedStateHandle, which the {id}
 * route argument fills. Screens receive plain state and an event callback.
 */
package com.a2a.wallet.features.beneficiary.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.a2a.wallet.components.ui.navigation.animation.slideInFromRight
import com.a2a.wallet.components.ui.navigation.animation.slideOutToLeft
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.beneficiary.ui.addupdate.AddUpdateBeneficiaryScreen
import com.a2a.wallet.features.beneficiary.ui.addupdate.AddUpdateBeneficiaryViewModel
import com.a2a.wallet.features.beneficiary.ui.manage.BeneficiariesScreen
import com.a2a.wallet.features.beneficiary.ui.manage.BeneficiariesViewModel
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

/**
 * Navigating to "beneficiary" (or to the list's own route) opens the beneficiaries list; the add
 * and edit screen takes the beneficiary's id as its one segment, "null" for a new one.
 */
fun NavGraphBuilder.beneficiaryNavGraph(navController: NavHostController) {
    navigation(
        route = "beneficiary",
        startDestination = Screen.Beneficiary.Overview.route
    ) {
        composable(route = Screen.Beneficiary.Overview.route) {
            val viewModel = hiltViewModel<BeneficiariesViewModel>()
            BeneficiariesScreen(uiState = viewModel.uiState.value, onEvent = viewModel::onTriggerEvent)
        }

        // Only the editor animates: it slides in from the right when opened and out to the left
        // when popped.
        composable(
            route = "${Screen.Beneficiary.AddUpdate.route}/{id}",
            enterTransition = { slideInFromRight },
            popExitTransition = { slideOutToLeft },
        ) {
            // Reading uiState.value here subscribes this composable to it, so every state copy the
            // view model assigns recomposes the screen.
            val viewModel = hiltViewModel<AddUpdateBeneficiaryViewModel>()
            AddUpdateBeneficiaryScreen(uiState = viewModel.uiState.value, onEvent = viewModel::onTriggerEvent)
        }
    }
}
