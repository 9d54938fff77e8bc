/*
 * Draws the profile edit form straight from EditProfileViewModel's state fields and calls its
 * methods. It has an e-mail field, an address field and a save button. The view model's queue and
 * progress state are drawn by the shell, and closing a dialog is handed to dismissDialog, which
 * can also close the screen after a successful save.
 */
package com.a2a.wallet.features.profile.ui.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton

@Composable
fun EditPersonalProfileScreen(viewModel: EditProfileViewModel) {
    // The queue and progress are read from the view model's states during composition, so each
    // replacement there redraws the shell.
    DefaultScreenUI(
        queue = viewModel.dialogQueue.value,
        onRemoveHeadFromQueue = { viewModel.dismissDialog() },
        progressBarState = viewModel.progressBarState.value,
    ) {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Typing an e-mail clears any earlier error. The e-mail keyboard is only a hint, and
            // the address is checked on save.
            InputField(Modifier.fillMaxWidth(), state = viewModel.email.value, onValueChange = viewModel::onEmailChange,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
            InputField(Modifier.fillMaxWidth(), state = viewModel.address.value, onValueChange = viewModel::onAddressChange)
            // Save reads the current field texts. It does nothing until the user has been loaded
            // by initialize.
            PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(R.string.save_profile), onClick = viewModel::save)
        }
    }
}
