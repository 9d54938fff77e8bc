/*
 * Builds a nested navigation graph reached through the route "profile", which opens on the profile
 * home screen and also holds the edit-profile and nickname screens. Each destination creates its
 * own Hilt view model and hands it, or its state and event handler, to the screen.
 */
package com.a2a.wallet.features.profile.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.profile.ui.edit.EditPersonalProfileScreen
import com.a2a.wallet.features.profile.ui.edit.EditProfileViewModel
import com.a2a.wallet.features.profile.ui.home.PersonalProfileScreen
import com.a2a.wallet.features.profile.ui.home.ProfileViewModel
import com.a2a.wallet.features.profile.ui.nickname.NicknameViewModel
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation
import com.a2a.wallet.features.profile.ui.nickname.SetupNicknameScreen

/**
 * Accompanist's animated navigation and composable builders need this opt-in, so any caller of
 * this function must opt in too.
 */
@ExperimentalAnimationApi
fun NavGraphBuilder.profileNavGraph(navController: NavController) {
    // Navigating to "profile" shows the Home destination first, because it is the start
    // destination.
    navigation(
        route = "profile",
        startDestination = Screen.Profile.Home.route
    ) {
        composable(route = Screen.Profile.Home.route) {
            val profileViewModel = hiltViewModel<ProfileViewModel>()
            PersonalProfileScreen(
                navController = navController,
                state = profileViewModel.uiState.value,
                onTriggerEvent = profileViewModel::onTriggerEvent
            )
        }

        // Callers must append one path segment for imageUri, so a URI that contains slashes has to
        // be URL-encoded to match.
        composable(
            route = Screen.Profile.EditProfile.route + "/{imageUri}",
            arguments = Screen.Profile.EditProfile.arguments
        ) {
            val editProfileViewModel = hiltViewModel<EditProfileViewModel>()
            // Unlike the other two screens, this one receives the whole view model rather than its
            // state and event callback.
            EditPersonalProfileScreen(viewModel = editProfileViewModel)
        }

        composable(
            route = Screen.Profile.Nickname.route
        ) {
                val viewModel = hiltViewModel<NicknameViewModel>()
                SetupNicknameScreen(
                    state = viewModel.uiState.value,
                    onTriggerEvent = viewModel::onTriggerEvent
                )
        }
    }
}
