/*
 * Builds the nested pre-login navigation graph under the route "pre_login" and opens it at the
 * login destination. Each destination pairs a route with its transitions and with a content lambda
 * from ComposableSingletons.PreLoginNavGraphKt.
 */
package com.a2a.wallet.features.prelogin.navigation

import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.navigation.NavGraphBuilder

import com.a2a.wallet.components.ui.navigation.animation.fadeIn
import com.a2a.wallet.components.ui.navigation.animation.fadeOut
import com.a2a.wallet.components.ui.navigation.animation.slideInFromRight
import com.a2a.wallet.components.ui.navigation.animation.slideOutToDown
import com.a2a.wallet.components.ui.navigation.animation.slideOutToLeft
import com.a2a.wallet.components.ui.navigation.screen.Screen

/**
 * These markers make the function require opt-in, so each caller must also opt in to all three
 * experimental APIs.
 */
@ExperimentalMaterialApi
@ExperimentalAnimationApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.addPreLoginNavGraph() = navigation(
    startDestination = Screen.PreLogin.Login.route,
    route = "pre_login"
) {
    // Landing slides in from the right when opened and slides out to the left when popped.
    composable(
        route = Screen.PreLogin.Landing.route,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.PreLoginNavGraphKt.landingScreenContent
    )

    // Login is the start destination. It slides down when another screen covers it and fades back
    // in on return.
    composable(
        route = Screen.PreLogin.Login.route,
        exitTransition = { slideOutToDown },
        popEnterTransition = { fadeIn },
        content = ComposableSingletons.PreLoginNavGraphKt.loginScreenContent
    )

    // The route needs a trailing is_merchant segment, such as route + "/true". It has no declared
    // type, so it is read as a string.
    composable(
        route = "${Screen.PreLogin.ForgetPassword.route}/{is_merchant}",
        enterTransition = { fadeIn },
        popExitTransition = { fadeOut },
        content = ComposableSingletons.PreLoginNavGraphKt.forgetPasswordScreenContent
    )

    // Callers must append the user name as a path segment, or the route does not match.
    composable(
        route = "${Screen.PreLogin.CreateNewPassword.route}/{user_name}",
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.PreLoginNavGraphKt.createPasswordScreenContent
    )

    // This uses the same slide-in and slide-out pair as Landing.
    composable(
        route = Screen.PreLogin.NewPin.route,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.PreLoginNavGraphKt.newPinScreenContent
    )

    composable(
        route = Screen.PreLogin.VerifyAccount.route,
        enterTransition = { slideInFromRight },
        popExitTransition = { slideOutToLeft },
        content = ComposableSingletons.PreLoginNavGraphKt.verifyAccountScreenContent
    )
}
