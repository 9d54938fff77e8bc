/*
 * Asks whether to log out, with the Logout and Cancel buttons handed straight to LogoutViewModel's
 * methods.
 */
package com.a2a.wallet.features.common.ui.logout_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.DefaultTextButton

@Composable
fun LogoutScreen(viewModel: LogoutViewModel) {
    // spacedBy with CenterVertically keeps the three items 16 dp apart and centers them as one
    // block.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        Text(stringResource(R.string.logout_question))
        // Both buttons only trigger navigation, and the screen keeps no state of its own.
        CommonButton(title = stringResource(R.string.logout), onClick = viewModel::logout)
        DefaultTextButton(title = stringResource(R.string.cancel), onClick = viewModel::cancel)
    }
}
