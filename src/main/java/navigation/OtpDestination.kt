/*
 * Shows the OTP screen as a navigation destination, backed by an OTPViewModel that Hilt supplies.
 */
package navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.common.ui.otp.OTPScreen
import com.a2a.wallet.features.common.ui.otp.OTPViewModel

object OtpDestination {
    @Composable
    @ExperimentalAnimationApi
    operator fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: OTPViewModel = hiltViewModel()
        // The state is read as a plain value at composition time, and user actions reach the view
        // model only through the onTriggerEvent reference.
        OTPScreen(uiState = viewModel.uiState.value, onTriggerEvent = viewModel::onTriggerEvent)
    }
}
