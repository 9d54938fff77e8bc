/*
 * Renders the screen for completing a payment request, with a mobile number field, a PIN field and
 * a submit button. CompleteRequestPaymentScreen holds no state of its own. It reads everything
 * from CompleteRequestPaymentState and turns each user action into a CompleteRequestPaymentEvent
 * sent through the events callback. The field values change only when whoever handles those events
 * produces a new state. CompleteRequestPaymentContent receives plain field states and lambdas, so
 * it does not depend on the event type.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.complete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.PrimaryButton
import com.a2a.wallet.components.ui.common.TextInputField

import core.TextFieldState

@Composable
fun CompleteRequestPaymentScreen(
    state: CompleteRequestPaymentState,
    events: (CompleteRequestPaymentEvent) -> Unit,
) {
    // Dialogs come from state.dialogQueue. When DefaultScreenUI asks to remove the head of that
    // queue, DismissDialog is sent, so the queue shrinks only if the event handler updates the
    // state.
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { events(CompleteRequestPaymentEvent.DismissDialog) },
        progressBarState = state.progressBarState,
    ) {
        // Each text change is sent as the full new string, wrapped in its own event type.
        CompleteRequestPaymentContent(
            mobile = state.mobileNumber,
            onMobileValueChange = { events(CompleteRequestPaymentEvent.MobileNumberChanged(it)) },
            pin = state.pin,
            onPinCodeValueChange = { events(CompleteRequestPaymentEvent.PinChanged(it)) },
            onSubmit = { events(CompleteRequestPaymentEvent.Submit) }
        )
    }
}

@Composable
fun CompleteRequestPaymentContent(
    mobile: TextFieldState,
    onMobileValueChange: (String) -> Unit,
    pin: TextFieldState,
    onPinCodeValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {

    // A single focus manager is shared by both fields' keyboard actions, which chains input from
    // the mobile number field to the PIN field.
    val focusManager = LocalFocusManager.current

    // Vertical scrolling keeps the button reachable when the content is taller than the space
    // available.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The Next action moves focus down to the PIN field below.
        TextInputField(
            modifier = Modifier.fillMaxWidth(),
            text = mobile,
            onValueChange = onMobileValueChange,
            isEnabled = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )

        Spacer(modifier = Modifier.height(18.dp))

        // The Done action clears focus instead of moving it, because this is the last input.
        TextInputField(
            modifier = Modifier.fillMaxWidth(),
            text = pin,
            onValueChange = onPinCodeValueChange,
            isEnabled = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            )
        )

        Spacer(modifier = Modifier.height(36.dp))

        // The button is always shown and always calls onSubmit, whatever the fields contain.
        PrimaryButton(
            text = stringResource(R.string.submit),
            onClick = { onSubmit() }
        )
    }
}
