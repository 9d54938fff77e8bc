/*
 * Builds the home screen's bottom-navigation shell: a scaffold with a docked centre floating
 * button, a rounded card holding a four-tab bar, and a navigation host that swaps the tab content.
 * BottomNavScreen creates one NavHostController and passes that same instance to both BottomNav
 * and MainScreenNavigation. Tapping a tab therefore navigates the host, and the host's back stack
 * in turn decides which tab is drawn as selected. The guest-mode flag goes from BottomNavScreen
 * into route-argument defaults for the dashboard and menu destinations.
 */
package com.a2a.wallet.features.home.ui.home_nav

import android.annotation.SuppressLint
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.a2a.wallet.components.ui.navigation.screen.Screen

/**
 * The list order is the left-to-right order of the tabs, and each model supplies the route, icon
 * and name resource that BottomNav reads.
 */
val bottomNavigationItems = listOf(
    Screen.BottomNavigation.DashBoard.model,
    Screen.BottomNavigation.CashOut.model,
    Screen.BottomNavigation.Locator.model,
    Screen.BottomNavigation.Menu.model
)

@Composable
fun BottomNav(
    navController: NavController,
) {
    // Reading the back stack entry as state makes the bar recompose whenever the destination
    // changes, so the highlight follows back presses as well as taps.
    val navBackStackEntry = navController.currentBackStackEntryAsState().value
    val currentDestination = navBackStackEntry?.destination

    BottomNavigation(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth(),
        backgroundColor = Color.White,
        ) {
        bottomNavigationItems.forEach { item ->
            val isSelected = currentDestination?.route == item.route
            val textColor = if (isSelected) MaterialTheme.colors.primary else Color.Black

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp)
                    .clickable {
                        navController.navigate(item.route) {
                            // Popping up to the graph's start destination before each tab switch
                            // keeps the back stack to the start destination plus the chosen tab,
                            // so repeated switching does not grow it. With saveState false, the
                            // popped entries keep no saved state.
                            popUpTo(navController.graph.findStartDestination().id) {
                                saveState = false
                            }
                            // Tapping the tab that is already on top reuses that entry instead of
                            // pushing a second copy.
                            launchSingleTop = true
                            restoreState = true
                        }
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(item.icon),
                    "",
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .size(30.dp),
                    tint = textColor
                )
                Text(
                    text =
                    stringResource(item.name),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp
                )
            }
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@ExperimentalAnimationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
fun BottomNavScreen(isGuestMode: Boolean) {
    // The controller is remembered across recompositions, so the bar and the host keep sharing one
    // back stack.
    val navController = rememberNavController()

    Scaffold(
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true,
        floatingActionButton = {
            circleCardContent()
        },
        bottomBar = {
            Card(
                shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                elevation = 20.dp
            ) {
                BottomNav(
                    navController = navController,
                )
            }
        }
    ) {
        MainScreenNavigation(
            navController = navController,
            isGuestMode = isGuestMode
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalAnimationApi::class)
@Composable
fun MainScreenNavigation(
    navController: NavHostController,
    isGuestMode: Boolean
) {
    NavHost(
        navController = navController,
        startDestination = Screen.BottomNavigation.DashBoard.model.route,
        modifier = Modifier.padding(bottom = 70.dp),
    ) {
        composable(
            route = Screen.BottomNavigation.DashBoard.model.route,
            arguments = listOf(
                navArgument("isGuestMode") {
                    // The flag is carried as a string, so a Boolean true becomes "true", and the
                    // receiving screen has to parse it back.
                    type = NavType.StringType
                    // The default is taken from the current isGuestMode whenever a navigation to
                    // this route doesn't supply the argument, as with the bare route used by the
                    // tab taps.
                    defaultValue = isGuestMode.toString()
                }
            )
        ) { backStackEntry ->
            dashboardEntryContent(backStackEntry)
        }

        composable(route = Screen.BottomNavigation.CashOut.model.route) { backStackEntry ->
            cashOutEntryContent(backStackEntry)
        }

        composable(route = Screen.BottomNavigation.Locator.model.route) { backStackEntry ->
            locatorEntryContent(backStackEntry)
        }

        composable(
            route = Screen.BottomNavigation.Menu.model.route,
            arguments = listOf(
                navArgument("isGuestMode") {
                    type = NavType.StringType
                    // This uses the same argument name and default as the dashboard, so the menu
                    // sees the same guest-mode value.
                    defaultValue = isGuestMode.toString()
                }
            )
        ) { backStackEntry ->
            menuEntryContent(backStackEntry)
        }
    }
}
