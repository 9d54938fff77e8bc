/*
 * Lays out the drawer as one padded column and leaves every action to the caller through
 * callbacks, keeping no state of its own. The user's picture is taken from the bitmap when one is
 * given, and the menu pages appear in the order of the list.
 */
package com.a2a.wallet.features.home.ui.drawer

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.screen.Screen

/**
 * The dashboard's side drawer: a close button, the user's picture and name, the pages of the
 * menu and the logout button. [showBalance] comes without a balance, so there is none to show.
 */
@Composable
fun ProfileDrawer(
    avatar: Bitmap?,
    userName: String,
    pages: List<Screen.Menu>,
    onLogoutClick: () -> Unit,
    onMenuItemClick: (Screen) -> Unit,
    onBackClick: () -> Unit,
    onProfileClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") showBalance: Boolean,
) {
    Column(Modifier.padding(16.dp)) {
        // The close button's icon carries a content description for accessibility, and its tap
        // goes to onBackClick.
        IconButton(onClick = onBackClick) { Icon(painterResource(R.drawable.ic_x), stringResource(R.string.close)) }
        // The picture and the name form one click target, so a tap on either calls onProfileClick.
        Row(Modifier.clickable(onClick = onProfileClick), verticalAlignment = Alignment.CenterVertically) {
            // The avatar and the default picture share one modifier, so both are cropped to the
            // same 56dp circle.
            val picture = Modifier.size(56.dp).clip(CircleShape)
            // A null avatar falls back to the bundled default picture instead of leaving the space
            // empty.
            if (avatar != null) Image(avatar.asImageBitmap(), null, picture)
            else Image(painterResource(R.drawable.default_profile_pic), null, picture)
            Text(userName, Modifier.padding(start = 12.dp), fontWeight = FontWeight.Bold)
        }
        Divider(Modifier.padding(vertical = 12.dp))
        // Each row shows the page's title resource and hands the Screen.Menu itself back, so the
        // caller decides where to navigate. An empty list leaves nothing between the divider and
        // logout.
        pages.forEach { page ->
            Text(stringResource(page.title), Modifier.fillMaxWidth().clickable { onMenuItemClick(page) }.padding(vertical = 8.dp))
        }
        // Logout always comes after the last menu page.
        TextButton(onClick = onLogoutClick) { Text(stringResource(R.string.logout)) }
    }
}
