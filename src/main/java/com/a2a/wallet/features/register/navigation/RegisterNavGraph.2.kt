package com.a2a.wallet.features.register.navigation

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

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.registerNavGraph() {
    // Nested graph under the "register" route; navigating there opens Entry first.
    navigation(
        startDestination = Screen.Register.Entry.route,
        route = "register"
    ) {
        composable(
            route = Screen.Register.Entry.route,
            enterTransition = { defaultEnterTransition },
            exitTransition = { defaultExitTransition },
            popEnterTransition = { defaultPopEnterTransition },
            popExitTransition = { defaultPopExitTransition },
        ) {
            RegisterScreen()
        }

        // Only enter and pop-exit are set; the other directions fall back to the host's
        // transitions.
        composable(
            route = Screen.Register.Personal.route,
            enterTransition = { secondaryEnterTransition },
            popExitTransition = { secondaryPopExitTransition },
        ) {
            PersonalRegisterScreen()
        }

        composable(
            route = Screen.Register.Address.route,
            enterTransition = { secondaryEnterTransition },
            popExitTransition = { secondaryPopExitTransition },
        ) {
            AddressRegisterScreen()
        }

        // The {next_route} segment is required, so this screen is reachable only with a value
        // appended.
        composable(
            route = "${Screen.Register.Document.route}/{next_route}",
        ) {
            DocumentRegisterScreen()
        }

        composable(
            route = Screen.Register.Review.route,
        ) {
            ReviewRegisterScreen()
        }

        // Navigating forward from Confirm plays the same animation as a back pop.
        composable(
            route = Screen.Register.Confirm.route,
            exitTransition = { defaultPopExitTransition }
        ) {
            ConfirmRegisterScreen()
        }

        // The path segment after the PicDocument route becomes the document_type argument.
        composable(
            route = "${Screen.Register.PicDocument.route}/{document_type}",
        ) {
            PicDocumentRegisterScreen()
        }
    }
}
