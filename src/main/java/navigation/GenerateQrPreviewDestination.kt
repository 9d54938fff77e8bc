/*
 * Builds the same GenerateQRScreen from a Hilt-provided GenerateQRViewModel as the generator
 * destination does, but under its own destination object.
 */
package navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.common.ui.qr_generator.generate.GenerateQRScreen
import com.a2a.wallet.features.common.ui.qr_generator.generate.GenerateQRViewModel

object GenerateQrPreviewDestination {
    @Composable
    @ExperimentalAnimationApi
    operator fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: GenerateQRViewModel = hiltViewModel()
        // Passes the current state value and sends every screen event to the view model's
        // onTriggerEvent, so the screen holds no logic of its own here.
        GenerateQRScreen(viewModel.uiState.value, onTriggerEvent = viewModel::onTriggerEvent)
    }
}
