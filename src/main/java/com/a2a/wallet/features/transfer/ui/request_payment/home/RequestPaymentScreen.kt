/*
 * Draws the request-payment home screen as a list of tappable rows, each leading to another
 * screen. RequestPaymentScreen passes the state's dialog queue and progress bar state to
 * DefaultScreenUI and places RequestPaymentContent inside it. Each row is a RequestPaymentItem
 * that reports its own Screen through onNavigate, and RequestPaymentScreen wraps that Screen in a
 * RequestPaymentEvent.Navigate, so these composables hold no state and send every action out
 * through events.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.iconModifier
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.ui.theme.getAccentColor
import com.a2a.wallet.components.ui.theme.getSecondaryTextColor

import fonts.AppFonts

import model.RequestPaymentState

/**
 * The row's label comes from screen.titleRes(), and the default onNavigate does nothing, so a row
 * built without one ignores taps.
 */
@Composable
fun RequestPaymentItem(screen: Screen, onNavigate: (Screen) -> Unit = {}) {
    Box(modifier = Modifier.padding(vertical = 5.dp)) {
        // Modifier order matters: clip comes before clickable so the touch ripple stays inside the
        // rounded corners, and padding comes after clickable so the padded margin can be tapped
        // too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.getSecondaryTextColor(), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable { onNavigate(screen) }
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer and title share an inner Row so that SpaceBetween pushes only the arrow
            // icon to the far edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(20.dp))
                Text(
                    text = stringResource(screen.titleRes()),
                    style = TextStyle(
                        color = MaterialTheme.colors.getAccentColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.fontFamily,
                    )
                )
            }
            // The arrow is decorative, so it has no content description, and the title text gives
            // the row its meaning.
            Image(
                painter = painterResource(R.drawable.ic_transfer_right),
                contentDescription = null,
                modifier = Modifier.iconModifier()
            )
        }
    }
}

@Composable
fun RequestPaymentScreen(state: RequestPaymentState, events: (RequestPaymentEvent) -> Unit) {
    // Dismissing the head dialog is sent out as ClearDialogQueue instead of being handled here.
    DefaultScreenUI(
        state.dialogQueue,
        onRemoveHeadFromQueue = { events(RequestPaymentEvent.ClearDialogQueue) },
        state.progressBarState
    ) {
        RequestPaymentContent(
            onNavigate = { events(RequestPaymentEvent.Navigate(it)) }
        )
    }
}

@Composable
fun RequestPaymentContent(onNavigate: (Screen) -> Unit) {

    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
    ) {

        // Rows appear top-down in call order, with the payment-request input first and Send
        // second.
        RequestPaymentItem(
            Screen.Transfer.RequestPaymentInput,
            onNavigate,
        )

        RequestPaymentItem(
            Screen.Transfer.Send,
            onNavigate,
        )
    }
}
