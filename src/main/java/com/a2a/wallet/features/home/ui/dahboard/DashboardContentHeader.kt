/*
 * Builds the dashboard's top card as a class whose constructor takes every value and callback and
 * whose invoke() draws them, so the list can keep a configured header and call it as an item. The
 * card writes its measured height into shared state and hands every tap to a callback; it changes
 * nothing else itself.
 */
package com.a2a.wallet.features.home.ui.dahboard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.screen.Screen

/**
 * The dashboard's first item: the user's picture and name (a tap opens the drawer), the balance,
 * which the user may hide, and the send and receive buttons. [cardHeight] gets the card's height.
 */
internal class DashboardContentHeader(
    private val cardHeight: MutableState<Dp>,
    private val density: Density,
    private val isBalanceHidden: Boolean,
    private val balance: String,
    private val onBalanceToggle: () -> Unit,
    private val balanceStyle: Int,
    private val isLoading: Boolean,
    private val avatarBitmap: Bitmap?,
    private val userName: String,
    private val userEmail: String,
    private val onProfileClick: () -> Unit,
    private val onSendClick: () -> Unit,
    private val onReceiveClick: () -> Unit,
    private val isRefreshing: Boolean,
    private val onRefresh: () -> Unit,
    private val columnCount: Int,
    private val showExtraActions: Boolean,
    private val onScreenSelected: (Screen) -> Unit,
) {
    /**
     * Reads only constructor values, so fresh state needs a fresh instance before it shows.
     */
    @Composable
    operator fun invoke() {
        // onSizeChanged reports pixels, which density turns into dp before each write; for example
        // 600 px at density 3 becomes 200.dp.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .onSizeChanged { cardHeight.value = with(density) { it.height.toDp() } },
            shape = RoundedCornerShape(16.dp),
            elevation = 4.dp,
        ) {
            Column(Modifier.padding(16.dp)) {
                // Only this row opens the drawer; taps on the balance or the buttons do not reach
                // onProfileClick.
                Row(
                    modifier = Modifier.clickable(onClick = onProfileClick),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // One modifier for both branches, so the fallback picture gets the same 48 dp
                    // circle as a decoded one.
                    val avatar = Modifier.size(48.dp).clip(CircleShape)
                    if (avatarBitmap != null) Image(avatarBitmap.asImageBitmap(), null, avatar)
                    else Image(painterResource(R.drawable.default_profile_pic), null, avatar)
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(userName, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                        // A blank email leaves the second line out instead of drawing an empty
                        // one.
                        if (userEmail.isNotBlank()) Text(userEmail, fontSize = 13.sp)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Column {
                        Text(stringResource(R.string.available_balance), fontSize = 13.sp)
                        // && binds tighter than ||, so the balance is masked when hidden, or while
                        // loading before any balance has arrived; a known balance stays visible
                        // during a reload.
                        Text(if (isBalanceHidden || isLoading && balance.isBlank()) "******" else balance, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    }
                    // The label names what the tap will do, so it reads show while hidden; the
                    // flag itself is flipped by the caller.
                    TextButton(onClick = onBalanceToggle) {
                        Text(stringResource(if (isBalanceHidden) R.string.show_balance else R.string.hide_balance))
                    }
                }
                // SpaceEvenly puts equal gaps around and between the two buttons.
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    TextButton(onClick = onSendClick) { Text(stringResource(R.string.send)) }
                    TextButton(onClick = onReceiveClick) { Text(stringResource(R.string.receive)) }
                }
            }
        }
    }
}
