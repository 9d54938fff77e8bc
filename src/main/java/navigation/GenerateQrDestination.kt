/*
 * Shows the QR generator screen as a navigation destination by connecting a Hilt-provided
 * GenerateQRViewModel to GenerateQRScreen.
 */
package navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.common.ui.qr_generator.generate.GenerateQRScreen
import com.a2a.wallet.features.common.ui.qr_generator.generate.GenerateQRViewModel

object GenerateQrDestination {
    @Composable
    @ExperimentalAnimationApi
    operator fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: GenerateQRViewModel = hiltViewModel()
        // The screen gets the state value read during this composition and a method reference, so
        // its user events go back to the view model's onTriggerEvent.
        GenerateQRScreen(viewModel.uiState.value, onTriggerEvent = viewModel::onTriggerEvent)
    }
}
