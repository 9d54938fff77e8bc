/*
 * Shows the PIN pad bound to PinViewModel. The field reads the view model's pin state and writes
 * through onPinChange, Confirm calls onDone, and Cancel pops the back stack.
 */
package com.a2a.wallet.features.common.ui.pin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.DefaultTextButton

/** Four digits of the PIN, Confirm, and Cancel, which closes the pad with nothing sent. */
@Composable
fun PinCodeScreen(navController: NavHostController, pinViewModel: PinViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.pin_code_title), style = MaterialTheme.typography.h6)
        // The view model keeps only digits, and at most four of them, so the field never shows
        // more than four digits.
        CommonTextField(value = pinViewModel.pin.value, onValueChanged = pinViewModel::onPinChange, keyboardType = KeyboardType.NumberPassword)
        CommonButton(title = stringResource(R.string.confirm), onClick = pinViewModel::onDone)
        // Popping the stack here bypasses the view model, so the Authenticator receives no PIN.
        DefaultTextButton(title = stringResource(R.string.cancel)) { navController.popBackStack() }
    }
}
