/*
 * Builds the settings feature as a nested navigation graph under the "settings" route, whose start
 * destination is the main settings screen. Most destinations follow the same steps: get a view
 * model through Hilt, read its state holder's current value, and pass that value to a screen
 * composable, often along with the view model's event handler. The main screen sets all four
 * transitions to fades. Every other destination sets only an enter transition that slides up and a
 * pop-exit transition that slides down. Some screen composables are reused by several
 * destinations, so their view models must all produce the state type that composable accepts.
 */
package com.a2a.wallet.features.settings.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationEnterFadeIn
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationEnterSlideUp
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationExitFadeOut
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationPopEnterFadeIn
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationPopExitFadeOut
import com.a2a.wallet.components.ui.navigation.animation.NavAnimationPopExitSlideDown
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.settings.ui.SwitchScreen
import com.a2a.wallet.features.settings.ui.about.AboutScreen
import com.a2a.wallet.features.settings.ui.about.AboutViewModel
import com.a2a.wallet.features.settings.ui.biometric.BiometricViewModel
import com.a2a.wallet.features.settings.ui.change_language.ChangeLanguageScreen
import com.a2a.wallet.features.settings.ui.change_language.ChangeLanguageViewModel
import com.a2a.wallet.features.settings.ui.change_password.ChangePasswordScreen
import com.a2a.wallet.features.settings.ui.change_password.ChangePasswordViewModel
import com.a2a.wallet.features.settings.ui.change_pin.ChangePINViewModel
import com.a2a.wallet.features.settings.ui.change_pin.ChangePinScreen
import com.a2a.wallet.features.settings.ui.charges_limits.ChargesAndLimitsScreen
import com.a2a.wallet.features.settings.ui.charges_limits.ChargesAndLimitsViewModel
import com.a2a.wallet.features.settings.ui.contact.ContactUsViewModel
import com.a2a.wallet.features.settings.ui.forget_pin.ForgetPINScreen
import com.a2a.wallet.features.settings.ui.forget_pin.ForgetPINViewModel
import com.a2a.wallet.features.settings.ui.home.SettingsScreen
import com.a2a.wallet.features.settings.ui.home.SettingsViewModel
import com.a2a.wallet.features.settings.ui.locator.list.LocatorScreen
import com.a2a.wallet.features.settings.ui.locator.list.LocatorViewModel
import com.a2a.wallet.features.settings.ui.locator.map.MapScreen
import com.a2a.wallet.features.settings.ui.locator.map.MapViewModel
import com.a2a.wallet.features.settings.ui.privacy.PrivacyAndPolicesViewModel
import com.a2a.wallet.features.settings.ui.second_factor.SecondFactorViewModel
import com.a2a.wallet.features.settings.ui.terms.TermsAndConditionsScreen
import com.a2a.wallet.features.settings.ui.terms.TermsAndConditionsViewModel
import com.a2a.wallet.features.settings.ui.tutorial.TutorialScreen
import com.a2a.wallet.features.settings.ui.tutorial.TutorialViewModel
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

/**
 * These opt-in markers on the function make it experimental too, so any caller that adds this
 * graph must opt in to the same three experimental APIs or the Kotlin compiler reports an error.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
public fun NavGraphBuilder.addSettingsNavGraph() {
    // Navigating to "settings" opens the start destination. That start route must match a
    // destination registered inside this block, which it does with the Main composable below.
    navigation(startDestination = Screen.Settings.Main.route, route = "settings") {
        // Only this destination sets exit and pop-enter transitions. A screen pushed on top of it
        // fades it out, and returning to it fades it back in.
        composable(
            route = Screen.Settings.Main.route,
            enterTransition = { NavAnimationEnterFadeIn },
            exitTransition = { NavAnimationExitFadeOut },
            popEnterTransition = { NavAnimationPopEnterFadeIn },
            popExitTransition = { NavAnimationPopExitFadeOut }
        ) {
            // hiltViewModel() here is scoped to this back-stack entry, so the same instance lives
            // until the entry is popped. Reading .value takes the state as it is at this
            // composition.
            val viewModel: SettingsViewModel = hiltViewModel()
            // The main screen reports user actions through onTriggerEvent, so moves to the other
            // routes in this graph come from the view model and not from this builder.
            SettingsScreen(state = viewModel.uiState.value, onEvent = viewModel::onTriggerEvent)
        }
        // The route has a {normalEntrance} path placeholder, so callers must append one segment,
        // for example "<route>/true". No arguments list is given, so Navigation reads that segment
        // as a String by default.
        composable(
            route = "${Screen.Settings.ChangePassword.route}/{normalEntrance}",
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            val viewModel: ChangePasswordViewModel = hiltViewModel()
            ChangePasswordScreen(state = viewModel.state.value, onEvent = viewModel::onEvent)
        }
        // This destination passes its argument definitions from
        // Screen.Settings.ChangePIN.arguments. These can set the type or default of the
        // {normalEntrance} segment, unlike the ChangePassword route above.
        composable(
            route = "${Screen.Settings.ChangePIN.route}/{normalEntrance}",
            arguments = Screen.Settings.ChangePIN.arguments,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // The view model gets its own back-stack entry's arguments through Hilt's
            // SavedStateHandle, so a value parsed from the route can reach it without being passed
            // here.
            val viewModel: ChangePINViewModel = hiltViewModel()
            ChangePinScreen(state = viewModel.state.value, onEvent = viewModel::onEvent)
        }
        composable(
            route = Screen.Settings.Language.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // The language screen uses onTriggerEvent, like the main screen. The password and PIN
            // screens above use onEvent, so check each view model's handler name when wiring a new
            // destination.
            val viewModel: ChangeLanguageViewModel = hiltViewModel()
            ChangeLanguageScreen(state = viewModel.uiState.value, onEvent = viewModel::onTriggerEvent)
        }
        composable(
            route = Screen.Settings.Currency.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.LinkedBankAccounts.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
        }
        composable(
            route = Screen.Settings.BiometricsAndPin.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // The biometric and second-factor destinations both render SwitchScreen and differ
            // only in the title resource and the view model behind them.
            val viewModel: BiometricViewModel = hiltViewModel()
            // stringResource resolves the title during composition with the current configuration,
            // so a language change picks up the matching translation.
            SwitchScreen(stringResource(R.string.biometric_login), viewModel.uiState.value, viewModel::onTriggerEvent)
        }
        composable(
            route = Screen.Settings.CustomerService.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // The customer-service destination reuses AboutScreen, as do the build-information and
            // privacy destinations. ContactUsViewModel's state must therefore be the type
            // AboutScreen takes, and changing that type affects all three.
            val viewModel: ContactUsViewModel = hiltViewModel()
            AboutScreen(state = viewModel.state.value, events = viewModel::onEvent)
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
            // Build information uses AboutViewModel, the view model AboutScreen is named for. The
            // screen gets its events through the events parameter, not onEvent.
            val viewModel: AboutViewModel = hiltViewModel()
            AboutScreen(state = viewModel.state.value, events = viewModel::onEvent)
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
            // The tutorial screen gets no event handler. Its only callback is completion, handled
            // below.
            val viewModel: TutorialViewModel = hiltViewModel()
            // On completion this calls the view model's navigator.emitFallback() directly,
            // bypassing any event function, so leaving this screen depends on what that navigator
            // does with the fallback.
            TutorialScreen(state = viewModel.uiState.value, onDone = { viewModel.navigator.emitFallback() })
        }
        composable(
            route = Screen.Settings.ForgetPin.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // ForgetPin sits inside this settings graph, so reaching it from elsewhere means
            // navigating to its route within "settings".
            val viewModel: ForgetPINViewModel = hiltViewModel()
            ForgetPINScreen(state = viewModel.uiState.value, onEvent = viewModel::onTriggerEvent)
        }
        composable(
            route = Screen.Settings.SecondFactor.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // This is the second SwitchScreen use. Its toggles go to
            // SecondFactorViewModel.onTriggerEvent, separate from the biometric toggle.
            val viewModel: SecondFactorViewModel = hiltViewModel()
            SwitchScreen(stringResource(R.string.second_factor), viewModel.uiState.value, viewModel::onTriggerEvent)
        }
        composable(
            route = Screen.Settings.TermsAndConditions.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // Terms and conditions uses its own screen but, like AboutScreen, takes its callback
            // through a parameter named events.
            val viewModel: TermsAndConditionsViewModel = hiltViewModel()
            TermsAndConditionsScreen(state = viewModel.uiState.value, events = viewModel::onTriggerEvent)
        }
        composable(
            route = Screen.Settings.PrivacyPolicy.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // Privacy policy is the third destination that renders AboutScreen, here backed by
            // PrivacyAndPolicesViewModel.
            val viewModel: PrivacyAndPolicesViewModel = hiltViewModel()
            AboutScreen(state = viewModel.state.value, events = viewModel::onEvent)
        }
        composable(
            route = Screen.Settings.ChargesAndLimits.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // ChargesAndLimitsScreen gets only state and no callback, so it can display data but
            // cannot send user actions back to its view model.
            val viewModel: ChargesAndLimitsViewModel = hiltViewModel()
            ChargesAndLimitsScreen(state = viewModel.uiState.value)
        }
        composable(
            route = Screen.Settings.Locations.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // The list and map locator destinations each get their own view model. Neither route
            // has a path argument, so the route cannot carry a selected place from the list to the
            // map.
            val viewModel: LocatorViewModel = hiltViewModel()
            LocatorScreen(uiState = viewModel.uiState.value, onEvent = viewModel::onTriggerEvent)
        }
        composable(
            route = Screen.Settings.Map.route,
            enterTransition = { NavAnimationEnterSlideUp },
            popExitTransition = { NavAnimationPopExitSlideDown }
        ) {
            // MapScreen gets the view model's state value as places and no event callback, so the
            // map is display-only from this graph's point of view.
            val viewModel: MapViewModel = hiltViewModel()
            MapScreen(places = viewModel.uiState.value)
        }
    }
}
