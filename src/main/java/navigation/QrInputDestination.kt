/*
 * Shows the QR input screen as a navigation destination, with a QRInputViewModel obtained through
 * Hilt.
 */
package navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.common.ui.qr_generator.input.QRInputScreen
import com.a2a.wallet.features.common.ui.qr_generator.input.QRInputViewModel

object QrInputDestination {
    @Composable
    @ExperimentalAnimationApi
    operator fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: QRInputViewModel = hiltViewModel()
        // The screen receives the current uiState value and routes each event it raises to the
        // view model's onTriggerEvent, as the other QR destinations do.
        QRInputScreen(viewModel.uiState.value, onTriggerEvent = viewModel::onTriggerEvent)
    }
}
