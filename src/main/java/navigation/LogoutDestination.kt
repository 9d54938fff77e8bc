/*
 * Shows the logout screen as a navigation destination by getting a LogoutViewModel from Hilt and
 * handing LogoutScreen the whole view model rather than a state value and an event callback.
 */
package navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.common.ui.logout_screen.LogoutScreen
import com.a2a.wallet.features.common.ui.logout_screen.LogoutViewModel

object LogoutDestination {
    @Composable
    @ExperimentalAnimationApi
    operator fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: LogoutViewModel = hiltViewModel()
        LogoutScreen(viewModel)
    }
}
