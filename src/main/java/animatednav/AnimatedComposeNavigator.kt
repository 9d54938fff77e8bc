/*
 * Keeps a Compose navigation back stack of animated destinations, routing pushes and pops through
 * the navigator state with transitions. A Compose state flag records the direction of the latest
 * change: navigate clears it after pushing, and popBackStack sets it after popping.
 */
package animatednav

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigator that navigates through animated composable destinations.
 * [isPopping] tells whether the last back stack change was a pop.
 */
@ExperimentalAnimationApi
@Navigator.Name("animatedComposable")
public class AnimatedComposeNavigator : Navigator<AnimatedComposeNavigator.AnimatedComposeDestination>() {
    /**
     * Held in Compose snapshot state, so composables that read it recompose when it flips.
     */
    internal val isPopping = mutableStateOf(false)

    /**
     * Gives a destination whose content draws nothing.
     */
    override fun createDestination():
            AnimatedComposeDestination = AnimatedComposeDestination(this) { }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?,
        navigatorExtras: Extras?
    ) {
        // Entries are pushed in list order, so the last one ends up on top.
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
        isPopping.value = false
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Removes popUpTo and every entry above it, keeping them until their transition completes.
        state.popWithTransition(popUpTo, savedState)
        isPopping.value = true
    }


    /**
     * NavDestination specific to [AnimatedComposeNavigator]
     */
    @ExperimentalAnimationApi
    @NavDestination.ClassType(Composable::class)
    public class AnimatedComposeDestination(
        navigator: AnimatedComposeNavigator,
        internal val content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator)
}
