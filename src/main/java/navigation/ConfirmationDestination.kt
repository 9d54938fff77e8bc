/*
 * Shows the confirmation screen as a navigation destination: invoking the object inside an
 * animated scope gets a ConfirmationViewModel through Hilt and passes it, along with the back
 * stack entry, to ConfirmationScreen.
 */
package navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.common.ui.confirmation.ConfirmationScreen
import com.a2a.wallet.features.common.ui.confirmation.ConfirmationViewModel

object ConfirmationDestination {
    @Composable
    @ExperimentalAnimationApi
    operator fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: ConfirmationViewModel = hiltViewModel()
        ConfirmationScreen(viewModel, backStackEntry)
    }
}
