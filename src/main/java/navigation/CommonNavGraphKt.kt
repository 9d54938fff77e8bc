/*
 * Registers a nested graph named "common" holding nine shared screens, entered through the pin
 * code screen. Each route binds a path pattern with placeholders to a screen. Most routes pass the
 * back stack entry to a destination object, while the image preview and pin screens are built
 * directly with the controller. The last four routes set shared enter and exit animations; the
 * others set none.
 */
package navigation

import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.navigation
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.a2a.wallet.components.ui.navigation.animation.enterAnimation
import com.a2a.wallet.components.ui.navigation.animation.exitAnimation
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.common.ui.image_preview.ImagePreviewScreen
import com.a2a.wallet.features.common.ui.pin.PinCodeScreen
import com.a2a.wallet.features.common.ui.pin.PinViewModel

@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
fun NavGraphBuilder.commonNavGraph(
    navController: NavHostController
) {

    // The start destination is the pin route, so navigating to "common" opens the pin screen.
    navigation(
        Screen.Common.pinCode.route,
        "common"
    ) {
        // Three arguments travel as path segments, typed by the screen's arguments list.
        composable(
            route = "${Screen.Common.Confirmation.route}/{confirmation_items}/{additional_field }/{header_text}",
            arguments = Screen.Common.Confirmation.arguments
        ) {
            // with puts the destination object in scope so its invoke can run on this back stack
            // entry.
            with(ConfirmationDestination) { invoke(it) }
        }

        composable(
            route = "${Screen.Common.ImagePreview.route}/{image}",
            arguments = Screen.Common.ImagePreview.arguments
        ) { backStackEntry ->
            val image = backStackEntry.arguments?.getString("image") ?: ""
            // The screen gets the controller itself and can navigate on its own.
            ImagePreviewScreen(navController, image)
        }

        composable(
            route = "${Screen.Common.OTP.route}/{otpIntent}",
            arguments = Screen.Common.OTP.arguments,
        ) {
            with(OtpDestination) { invoke(it) }
        }

        composable(
            route = Screen.Common.scanner.route,
        ) {
            with(QrScannerDestination) { invoke(it) }
        }

        composable(
            route = Screen.Common.pinCode.route,
        ) {
            // hiltViewModel scopes the view model to this back stack entry, so each visit gets its
            // own instance.
            PinCodeScreen(navController, pinViewModel = hiltViewModel<PinViewModel>())
        }

        composable(
            route = Screen.Common.logout.route,
            exitTransition = { exitAnimation },
            enterTransition = { enterAnimation },
        ) {
            with(LogoutDestination) { invoke(it) }
        }

        composable(
            route = Screen.Common.qrInput.route,
            exitTransition = { exitAnimation },
            enterTransition = { enterAnimation },
        ) {
            with(QrInputDestination) { invoke(it) }
        }

        // The amount is a required path segment; with no arguments list it is read as a string.
        composable(
            route = Screen.Common.QRCodeGenerate.route + "/{qr_amount}",
            exitTransition = { exitAnimation },
            enterTransition = { enterAnimation },
        ) {
            with(GenerateQrDestination) { invoke(it) }
        }

        // The card value is likewise a required, string-typed path segment.
        composable(
            route = Screen.Common.ViewMyCard.route + "/{card}",
            exitTransition = { exitAnimation },
            enterTransition = { enterAnimation },
        ) {
            with(GenerateQrPreviewDestination) { invoke(it) }
        }
    }
}
