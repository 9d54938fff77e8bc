/*
 * Builds the merchant payment screen in two layers. The outer composable connects the state and
 * events: the camera permission, the dialog queue with its dismissal, the progress bar and the
 * back action. The inner form holds the merchant and amount fields, a scan button and the transfer
 * button. Nothing here checks or sends anything. A transfer tap only emits TransferClicked, and
 * the scan button goes through handlePermission, which emits ScanClicked once the camera is
 * allowed or reports a tapped component otherwise. The field limits here match the view model's
 * checks, such as the 25-character merchant cap.
 */
package com.a2a.wallet.features.transfer.ui.merchant

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.ElevatedRoundedCornerButton
import com.a2a.wallet.components.ui.common.UserTextField
import com.a2a.wallet.components.ui.common.UserTextFieldWithMeterInput
import com.a2a.wallet.components.utils.permissions.handlePermission
import com.a2a.wallet.data_source.cash.dto.UserProvider
import com.a2a.bea_wallet.R
import com.google.accompanist.permissions.rememberPermissionState
import core.TextFieldState
import permissions.PermissionResult
import transfer.MerchantEvent
import transfer.MerchantState
import utils.navigateBack

/**
 * Stateless screen that reads everything from MerchantState and reports every user action as a
 * MerchantEvent, so the owner of the state decides what each change does.
 */
@Composable
fun TransferToMerchantScreen(
    state: MerchantState, events: (MerchantEvent) -> Unit
) {
    // Read during composition, because composition locals cannot be read inside the click
    // callbacks; the back action uses it.
    val context = LocalContext.current
    // Remembered across recompositions so the camera permission result survives redraws; it is
    // consulted when the scan button is tapped, and the user's answer is reported.
    val permissionState = rememberPermissionState(android.Manifest.permission.CAMERA) {
        // The callback's boolean is the user's answer, wrapped with the permission name. The view
        // model opens the scanner when the answer is a grant, so a grant given from the permission
        // prompt also leads to scanning.
        events(MerchantEvent.PermissionResult(PermissionResult(android.Manifest.permission.CAMERA, it)))
    }

    // Dialog dismissal is reported back as an event so the state holding the queue can react to
    // it.
    DefaultScreenUI(state.queue, onRemoveHeadFromQueue = {
        events(MerchantEvent.DialogDismissed)
    }, progressBarState = state.progressBarState, onClick = {
        // Leaving the screen is done through the Android context rather than through an event.
        navigateBack(context)
    }) {
        // Each field edit is forwarded unchanged; the text shown always comes back from the state,
        // not from local memory.
        TransferToMerchantContent(merchant = state.merchant, onMerchantValueChange = {
            events(MerchantEvent.MerchantChanged(it))
        }, amount = state.amount, onAmountValueChange = {
            events(MerchantEvent.AmountChanged(it))
        }, reason = state.reason, onReasonValueChange = {
            events(MerchantEvent.ReasonChanged(it))
        }, onTransfer = {
            events(MerchantEvent.TransferClicked)
        }, onScanQRCode = {
            // Scanning needs the camera permission
            permissionState.handlePermission(
                onPermissionGranted = { events(MerchantEvent.ScanClicked) },
                onComponentTapped = { events(MerchantEvent.ComponentClicked(it)) })
        }, setPermissionState = {
            events(MerchantEvent.PermissionResult(it))
        })
    }
}

/**
 * The form itself, which is stateless like its caller. Each field is drawn from the TextFieldState
 * it is given, including its error flag, and reports every edit through its callback, so the text
 * shown always comes from the caller. The merchant field's 25-character cap matches the length the
 * view model accepts. The amount field uses a numeric keyboard, but the view model still checks
 * the text with isValidAmount.
 */
@Composable
fun TransferToMerchantContent(
    showPermission: Boolean = true,
    setPermissionState: (PermissionResult) -> Unit,
    merchant: TextFieldState,
    onMerchantValueChange: (String) -> Unit,
    amount: TextFieldState,
    onAmountValueChange: (String) -> Unit,
    reason: TextFieldState,
    onReasonValueChange: (String) -> Unit,
    onTransfer: () -> Unit,
    onScanQRCode: () -> Unit
) {
    // Lets the Next key on the merchant field move focus down to the amount field.
    val focusManager = LocalFocusManager.current
    // The scan button is shown only when UserProvider reports the current user is not a merchant.
    Scaffold(floatingActionButton = {
        if (UserProvider.isMerchant()
                .not()
        ) FloatingActionButton(onClick = onScanQRCode,
            backgroundColor = MaterialTheme.colors.primary,
            content = {
                Image(painter = rememberVectorPainter(image = Icons.Default.QrCodeScanner),
                    contentDescription = "QR Code")
            })
    }) { paddingValues ->
        Column(modifier = Modifier
            .padding(horizontal = 38.dp)
            .padding(top = 18.dp)
            .scrollable(rememberScrollState(), Orientation.Vertical)
        ) {
            // Merchant input is capped at 25 characters, while the amount has no practical length
            // cap but uses a numeric keyboard and Done to end input.
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start,
                content = {
                    UserTextField(
                        modifier = Modifier.fillMaxWidth(),
                        providedTextFieldState = merchant,
                        onValueChange = onMerchantValueChange,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(
                            FocusDirection.Down) }),
                        maxLength = 25
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    UserTextFieldWithMeterInput(modifier = Modifier.fillMaxWidth(),
                        providedTextFieldState = amount,
                        onValueChange = onAmountValueChange,
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done, keyboardType = KeyboardType.Number),
                        maxLength = Int.MAX_VALUE,
                        textType = KeyboardType.Number,
                        label = { Text(text = stringResource(id = R.string.amount)) })
                })
            Spacer(modifier = Modifier.height(32.dp))
            // Read here because stringResource is composable and cannot be called inside the
            // onClick lambda.
            val transfer = stringResource(id = R.string.transfer)
            // Only reports the tap; the view model's field checks decide whether a transfer
            // starts.
            ElevatedRoundedCornerButton(text = transfer,
                onClick = { onTransfer() })
        }
    }
}
