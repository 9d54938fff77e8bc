/*
 * Renders a transfer-to-mobile form from a state object and reports every user action upward as a
 * TransferToMobileEvent, keeping no form values of its own. TransferToMobileScreen wraps
 * TransferToMobileScreenContent with the dialog queue, the progress bar, the contacts permission
 * and the contact picker. TransferToMobileScreenContent only lays out the fields and the button
 * and forwards their callbacks. A picked contact comes back as a URI and is sent as
 * MobileUriCollected, and the event handler must turn it into a number.
 */
package com.a2a.wallet.features.transfer.ui.mobile

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.AppButton
import com.a2a.wallet.components.ui.common.AppTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.utils.permissions.handlePermission
import com.google.accompanist.permissions.rememberPermissionState
import core.TextFieldState
import transfermobile.TransferToMobileEvent
import transfermobile.TransferToMobileState

@Composable
fun TransferToMobileScreen(
    state: TransferToMobileState,
    events: (TransferToMobileEvent) -> Unit
) {
    // The launcher is registered during composition and kept across recompositions; launch(null)
    // is enough because PickContact takes no input.
    val contactsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickContact()
    ) {
        // A cancelled pick gives a null URI, so no event is sent in that case.
        it?.let { uri -> events(TransferToMobileEvent.MobileUriCollected(uri)) }
    }
    // This remembered READ_CONTACTS state is checked by handlePermission each time the contact
    // icon is tapped.
    val permissionState =
        rememberPermissionState(permission = Manifest.permission.READ_CONTACTS)
    // Every dialog action, whichever button was pressed, sends DismissDialog.
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { events(TransferToMobileEvent.DismissDialog) },
        progressBarState = state.progressBar
    ) {
        // The picker opens only through onPermissionGranted. Any other permission outcome is
        // passed up as a UiComponentReceived.
        TransferToMobileScreenContent(
            mobileNumber = state.recipient,
            amount = state.amount,
            onMobileNumberValueChange = { events(TransferToMobileEvent.RecipientChanged(it)) },
            onAmountValueChange = { events(TransferToMobileEvent.AmountChanged(it)) },
            onTransfer = { events(TransferToMobileEvent.Transfer) },
            onOpenContact = {
                permissionState.handlePermission(
                    onPermissionGranted = { contactsLauncher.launch(null) },
                    onComponentTapped = {
                        events(TransferToMobileEvent.UiComponentReceived(it))
                    }
                )
            }
        )
    }
}

/**
 * The layout is stateless: the text shown changes only after the caller applies a Changed event
 * and passes the updated TextFieldState back in.
 */
@Composable
fun TransferToMobileScreenContent(
    mobileNumber: TextFieldState,
    amount: TextFieldState,
    onMobileNumberValueChange: (String) -> Unit,
    onAmountValueChange: (String) -> Unit,
    onTransfer: () -> Unit,
    onOpenContact: () -> Unit
) {
    // The Done key on either field clears focus, which hides the keyboard instead of moving to the
    // next field.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .padding(horizontal = 38.dp, vertical = 0.dp)
            .padding(top = 18.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // The trailing address-book icon on the recipient field calls onOpenContact, which in
        // TransferToMobileScreen checks the permission before opening the picker.
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            state = mobileNumber,
            onValueChange = onMobileNumberValueChange,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            trailingIcon = R.drawable.ic_address_book,
            trailingIconDescription = stringResource(R.string.contacts),
            trailingIconOnClick = { onOpenContact() }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // KeyboardType.Number only chooses the soft keyboard, so onAmountValueChange can still
        // receive any string and the amount must be checked by the event handler.
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            state = amount,
            onValueChange = onAmountValueChange,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Transfer carries no data, so the handler works from the recipient and amount already
        // held in state.
        AppButton(
            text = stringResource(R.string.transfer),
            onClick = onTransfer
        )
    }
}
