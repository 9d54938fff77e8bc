package com.a2a.wallet.features.settings.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavGraphBuilder
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationEnterFadeIn
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationEnterSlideUp
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationExitFadeOut
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationPopEnterFadeIn
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationPopExitFadeOut
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationPopExitSlideDown
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

/**
 * These opt-in markers spread to every caller, so the host that builds this graph must opt in to
 * the same experimental APIs.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
public fun NavGraphBuilder.addSettingsNavGraph() {
    // Navigating to "settings" opens this nested graph at its start destination, so the Main
    // screen must stay registered below under the same route.
    navigation(startDestination = Screen.Settings.Main.route, route = "settings") {
        // Main sets all four transitions. The screens below set only enter and popExit, so their
        // exit and popEnter fall back to the transitions of the enclosing graph or host.
        composable(
            route = Screen.Settings.Main.route,
            enterTransition = { NavAnimationEnterFadeIn },
            exitTransition = { NavAnimationExitFadeOut },
            popEnterTransition = { NavAnimationPopEnterFadeIn },
            popExitTransition = { NavAnimationPopExitFadeOut }
        ) {
            SettingsScreen()
        }
        // {normalEntrance} is a required path segment, so callers must append "/<value>" to the
        // route or navigation will find no match. With no arguments list here, the value arrives
        // as a String.
        composable(
            route = "${Screen.Settings.ChangePassword.route}/{normalEntrance}",
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            ChangePasswordScreen()
        }
        // The arguments from Screen.Settings.ChangePIN declare the type and any default of
        // normalEntrance for this entry.
        composable(
            route = "${Screen.Settings.ChangePIN.route}/{normalEntrance}",
            arguments = Screen.Settings.ChangePIN.arguments,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            ChangePinScreen()
        }
        composable(
            route = Screen.Settings.Language.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            LanguageScreen()
        }
        composable(
            route = Screen.Settings.Currency.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            CurrencyScreen()
        }
        composable(
            route = Screen.Settings.LinkedBankAccounts.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            LinkedBankAccountsScreen()
        }
        composable(
            route = Screen.Settings.BiometricsAndPin.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            BiometricsAndPinScreen()
        }
        composable(
            route = Screen.Settings.CustomerService.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.DeviceManagement.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.Notifications.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.BuildInformation.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.Statements.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.CryptoReserve.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.CryptoTrading.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.HelpCenter.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
    }
}
