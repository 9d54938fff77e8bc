/*
 * Builds the registration flow as a nested navigation graph named "register", using Accompanist's
 * animated navigation. Each top-level lambda value gets a Hilt view model for the current back
 * stack entry and draws one registration screen. It either hands over the whole view model or
 * passes its current state and event handler. registerNavGraph binds these lambdas to routes from
 * Screen.Register and picks each destination's animations. The graph opens on the terms screen,
 * and moving between screens relies on route strings that match the ones declared here.
 */
package com.a2a.wallet.features.register.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.register.ui.congratulations.CongratulationsScreen
import com.a2a.wallet.features.register.ui.congratulations.CongratulationsViewModel
import com.a2a.wallet.features.register.ui.createPasswordAndPin.CreatePasswordAndPinScreen
import com.a2a.wallet.features.register.ui.createPasswordAndPin.CreatePasswordAndPinViewModel
import com.a2a.wallet.features.register.ui.document.home.CaptureDocumentScreen
import com.a2a.wallet.features.register.ui.document.home.CaptureDocumentViewModel
import com.a2a.wallet.features.register.ui.document.pic_document.PicDocumentScreen
import com.a2a.wallet.features.register.ui.document.pic_document.PicDocumentViewModel
import com.a2a.wallet.features.register.ui.first.FirstRegisterScreen
import com.a2a.wallet.features.register.ui.first.FirstRegisterViewModel
import com.a2a.wallet.features.register.ui.second.SecondRegisterScreen
import com.a2a.wallet.features.register.ui.second.SecondRegisterViewModel
import com.a2a.wallet.features.register.ui.terms.TermsAndConditionsScreen
import com.a2a.wallet.features.register.ui.terms.TermsViewModel
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavGraphBuilder
import com.a2a.wallet.components.ui.navigation.animation.defaultEnterTransition
import com.a2a.wallet.components.ui.navigation.animation.defaultExitTransition
import com.a2a.wallet.components.ui.navigation.animation.defaultPopEnterTransition
import com.a2a.wallet.components.ui.navigation.animation.defaultPopExitTransition
import com.a2a.wallet.components.ui.navigation.animation.secondaryEnterTransition
import com.a2a.wallet.components.ui.navigation.animation.secondaryPopExitTransition
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

/**
 * hiltViewModel() runs inside a composable destination, so the view model is kept per back stack
 * entry. It survives recomposition and configuration change and is cleared when the entry leaves
 * the stack. None of the lambdas below use their NavBackStackEntry parameter either.
 */
val termsScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: TermsViewModel = hiltViewModel()
    TermsAndConditionsScreen(
        state = viewModel.state.value,
        onEvent = viewModel::onEvent,
    )
}

val firstRegisterScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    val viewModel: FirstRegisterViewModel = hiltViewModel()
    FirstRegisterScreen(viewModel = viewModel)
}

val secondRegisterScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    val viewModel: SecondRegisterViewModel = hiltViewModel()
    SecondRegisterScreen(viewModel = viewModel)
}

val captureDocumentScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: CaptureDocumentViewModel = hiltViewModel()
    CaptureDocumentScreen(viewModel = viewModel)
}

val createPasswordAndPinScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: CreatePasswordAndPinViewModel = hiltViewModel()
    CreatePasswordAndPinScreen(
        state = viewModel.state.value,
        onEvent = viewModel::onEvent,
    )
}

val congratulationsScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) ={
    val viewModel: CongratulationsViewModel = hiltViewModel()
    CongratulationsScreen(
        state = viewModel.state.value,
        onEvent = viewModel::onTriggerEvent,
    )
}

val picDocumentScreenLambda: @Composable (AnimatedVisibilityScope.(NavBackStackEntry) -> Unit) = {
    val viewModel: PicDocumentViewModel = hiltViewModel()
    PicDocumentScreen(viewModel = viewModel)
}

/**
 * These opt-in markers spread to callers, so whatever calls this must opt in to the same
 * experimental APIs.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.registerNavGraph() {
    // Navigating to "register" lands on the start destination, which is the terms screen.
    navigation(
        startDestination = Screen.Register.Entry.route,
        route = "register"
    ) {
        // Only this destination sets all four transitions. Destinations that leave some out fall
        // back to the defaults of the enclosing animated host.
        composable(
            route = Screen.Register.Entry.route,
            enterTransition = { defaultEnterTransition },
            exitTransition = { defaultExitTransition },
            popEnterTransition = { defaultPopEnterTransition },
            popExitTransition = { defaultPopExitTransition },
        ) {
            // The composable content already has an AnimatedVisibilityScope receiver, which
            // becomes the lambda's receiver, and it passes its back stack entry as the argument.
            termsScreenLambda(it)
        }

        // Personal and Address share the secondary animations for entering forward and for leaving
        // on back press, while their exit and pop-enter use the fallbacks.
        composable(
            route = Screen.Register.Personal.route,
            enterTransition = { secondaryEnterTransition },
            popExitTransition = { secondaryPopExitTransition },
        ) {
            firstRegisterScreenLambda(it)
        }

        composable(
            route = Screen.Register.Address.route,
            enterTransition = { secondaryEnterTransition },
            popExitTransition = { secondaryPopExitTransition },
        ) {
            secondRegisterScreenLambda(it)
        }

        // The route has one path argument, so a caller must append a slash and a value to
        // Document.route. That value arrives in the entry's arguments as next_route, and Hilt
        // exposes it to the view model through its SavedStateHandle.
        composable(
            route = "${Screen.Register.Document.route}/{next_route}",
        ) {
            captureDocumentScreenLambda(it)
        }

        composable(
            route = Screen.Register.Review.route,
        ) {
            createPasswordAndPinScreenLambda(it)
        }

        composable(
            route = Screen.Register.Confirm.route,
            exitTransition = { defaultPopExitTransition }
        ) {
            congratulationsScreenLambda(it)
        }

        composable(
            route = "${Screen.Register.PicDocument.route}/{document_type}",
        ) {
            picDocumentScreenLambda(it)
        }
    }
}
