/*
 * Renders the navigation menu as one scrolling list: a profile header, one row per screen that
 * WalletCatalog.listScreens returns, and a logout button. MenuScreen connects MenuState to the
 * view. It passes the dialog queue, progress and refresh handling to DefaultScreenUI, and turns
 * each user action into a MenuEvent sent through onEvent. MenuScreenContent and MenuItem keep no
 * state of their own. Every tap goes back up as a Screen value through onNavigation, and
 * MenuScreen wraps that value in MenuEvent.ScreenSelected.
 */
package com.a2a.wallet.features.home.ui.nav_menu

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.wallet.menu.WalletCatalog
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.ActionButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.navigation.screen.Screen
import menu.MenuEvent
import menu.MenuState
import app.ui.theme.ThemeColors
import app.ui.theme.TypographyTokens

/**
 * Draws one menu row with a divider above it, so even the first row is set apart from the header.
 * The whole row is the click target, and a tap reports the same Screen.MenuItem that was passed
 * in.
 */
@Composable
fun MenuItem(screen: Screen.MenuItem, onClick: (Screen) -> Unit) {
    Column {
        Divider(
            modifier = Modifier.fillMaxWidth(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .clickable { onClick(screen) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(screen.icon),
                contentDescription = stringResource(screen.title),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    text = stringResource(screen.title),
                    style = TextStyle(
                        color = ThemeColors.Outline,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = TypographyTokens.fontFamily,
                    ),
                )
                Text(
                    text = stringResource(screen.subtitle),
                    style = TextStyle(
                        color = ThemeColors.Outline,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = TypographyTokens.fontFamily,
                    ),
                )
            }
        }
    }
}

/**
 * Keeps no logic of its own: it reads fields from state and maps each callback to a single
 * MenuEvent.
 */
@Composable
fun MenuScreen(
    state: MenuState,
    onEvent: (MenuEvent) -> Unit,
) {
    DefaultScreenUI(
        queue = state.dialogs,
        onRemoveHeadFromQueue = { onEvent(MenuEvent.DialogDismissed) },
        progressBarState = state.progress,
        onClick = { it() },
        refresh = { onEvent(MenuEvent.Refresh) },
    ) {
        MenuScreenContent(
            profileImage = state.profileImage,
            userName = state.userName,
            onNavigation = { onEvent(MenuEvent.ScreenSelected(it)) },
            onLogout = { onEvent(MenuEvent.Logout) },
            showAllScreens = state.showAllScreens,
        )
    }
}

/**
 * The "Guest User" default applies only to callers that leave out userName; MenuScreen always
 * passes state.userName, so on that path the default is never used.
 */
@Composable
fun MenuScreenContent(
    profileImage: Bitmap?,
    userName: String = "Guest User",
    onNavigation: (Screen) -> Unit,
    onLogout: () -> Unit,
    showAllScreens: Boolean,
) {
    LazyColumn(
        modifier = Modifier
            .statusBarsPadding()
            .padding(horizontal = 32.dp),
    ) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no bitmap, a 64dp circle filled with ThemeColors.Secondary holds a centred
                // 44dp default picture, so the header keeps the same size either way. The photo,
                // the placeholder and the name text all navigate to Screen.Profile.Details.
                if (profileImage != null) {
                    Image(
                        bitmap = profileImage.asImageBitmap(),
                        contentScale = ContentScale.Crop,
                        contentDescription = null,
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .clickable { onNavigation(Screen.Profile.Details) },
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .background(color = ThemeColors.Secondary, shape = CircleShape)
                            .clickable { onNavigation(Screen.Profile.Details) },
                    ) {
                        Image(
                            painter = painterResource(R.drawable.default_profile_pic),
                            contentDescription = null,
                            modifier = Modifier
                                .size(44.dp)
                                .align(Alignment.Center),
                        )
                    }
                }
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = userName,
                    modifier = Modifier.clickable { onNavigation(Screen.Profile.Details) },
                    style = TextStyle(
                        color = ThemeColors.Outline,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = TypographyTokens.fontFamily,
                    ),
                )
            }
            Spacer(Modifier.height(8.dp))
        }
        // This call sits in the LazyColumn content lambda, so it runs again whenever that lambda
        // recomposes, for example when showAllScreens changes, and the showAllScreens flag decides
        // which screens are listed.
        val screens = WalletCatalog.listScreens(showAllScreens)
        // The list is walked by index, so each screens[index] must be a Screen.MenuItem for
        // MenuItem to accept it.
        items(screens.size) { index ->
            MenuItem(screen = screens[index], onClick = onNavigation)
        }

        // Logout is the last item, so the button only comes into view after every menu row.
        item {
            ActionButton(
                modifier = Modifier.padding(horizontal = 18.dp),
                text = stringResource(R.string.logout),
                color = ThemeColors.Disabled,
                onClick = onLogout,
            )
            // Adds 100dp of empty space after the logout button, which lets the button scroll that
            // far up from the end of the list.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
