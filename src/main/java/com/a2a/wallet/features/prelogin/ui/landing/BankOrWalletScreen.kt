/*
 * Draws the landing choice between signing in as a customer and signing in as a merchant, plus a
 * guest entry. It reads only BankOrWalletState.isMerchant to decide which of the two sign-in
 * buttons gets the primary colour. Taps go out as BankOrWalletEvent.Select or Guest, and
 * BankOrWalletViewModel keeps the choice and navigates.
 */
package com.a2a.wallet.features.prelogin.ui.landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wallet.menu.WalletCatalog
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.ActionButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/**
 * One button to sign in as a customer and one as a merchant (the last choice is highlighted), and
 * one to look around as a guest.
 */
@Composable
fun BankOrWalletScreen(
    state: BankOrWalletState,
    onEvent: (BankOrWalletEvent) -> Unit,
) {
    val context = LocalContext.current
    // No dialog queue or progress state is passed, so this screen shows only the logo over its
    // content.
    DefaultScreenUI(onRemoveHeadFromQueue = {}, showLogo = true) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp)
        ) {
            Spacer(modifier = Modifier.height(28.dp))

            Text(text = stringResource(id = R.string.welcome), style = MaterialTheme.typography.h6)

            // false comes first in the list, so the customer button is drawn above the merchant
            // button. Each button sends its own flag in Select.
            listOf(false, true).forEach { isMerchant ->
                Spacer(modifier = Modifier.height(28.dp))
                ActionButton(
                    text = WalletCatalog.buildSignInSubtitle(context, isMerchant) + stringResource(id = R.string.app_name),
                    color = if (state.isMerchant == isMerchant) MaterialTheme.colors.primary else MaterialTheme.colors.secondary,
                    onClick = { onEvent(BankOrWalletEvent.Select(isMerchant)) },
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            ActionButton(
                text = stringResource(id = R.string.continue_as_guest),
                color = MaterialTheme.colors.secondary,
                onClick = { onEvent(BankOrWalletEvent.Guest) },
            )
        }
    }
}
