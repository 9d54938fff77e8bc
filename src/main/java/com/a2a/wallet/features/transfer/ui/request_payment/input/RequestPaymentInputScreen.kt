/*
 * Renders a form for requesting a payment: a mobile number field, a numeric amount field, a submit
 * button and an optional resend link. RequestPaymentInputScreen reads everything it shows from
 * RequestPaymentInputState and turns each user action into a PaymentInputEvent through the single
 * events callback. It holds no state of its own, so every edit reaches the screen only after the
 * state holder applies the event and passes new TextFieldState values back down.
 * RequestPaymentInputContent only draws the fields and forwards raw strings and clicks through
 * plain lambdas.
 */
package com.a2a.wallet.features.transfer.ui.request_payment.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CustomTextField
import com.a2a.wallet.components.ui.common.DefaultButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.DefaultTextButton
import com.a2a.wallet.components.ui.common.DefaultTextField

import app.ui.payment.PaymentInputEvent
import app.ui.payment.RequestPaymentInputState

import core.TextFieldState

/**
 * Stateless body of the form: field values come in as TextFieldState and changes go out as raw
 * strings, so the caller owns validation and storage.
 */
@Composable
fun RequestPaymentInputContent(
    showResend: Boolean,
    mobile: TextFieldState,
    onMobileValueChange: (String) -> Unit,
    amount: TextFieldState,
    onAmountValueChange: (String) -> Unit,
    onSubmit: () -> Unit
) {
    // The focus manager is read here so the mobile field's Next key action can move focus to the
    // field below it.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // With ImeAction.Next, pressing the keyboard's action key moves focus down to the amount
        // field instead of closing the keyboard.
        DefaultTextField(
            state = mobile,
            onValueChange = onMobileValueChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Uses a numeric keyboard with a Done action; no keyboardActions are passed here, so Done
        // triggers nothing in this code.
        CustomTextField(
            state = amount,
            onValueChange = onAmountValueChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardType = KeyboardType.Number,
            label = { Text(text = stringResource(id = R.string.amount)) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(36.dp))
        DefaultButton(
            title = stringResource(id = R.string.submit),
            onClick = onSubmit
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The resend link calls the same onSubmit lambda as the main button, and it fades in or
        // out whenever showResend changes.
        AnimatedVisibility(visible = showResend){
            DefaultTextButton(title = stringResource(id = R.string.resend), onClick = onSubmit)
        }
    }
}

@Composable
fun RequestPaymentInputScreen(
    state: RequestPaymentInputState,
    events: (PaymentInputEvent) -> Unit
) {
    // DefaultScreenUI takes the state's error queue and progress bar state, so messages and
    // loading are shown around the form rather than inside it.
    DefaultScreenUI(
        queue = state.errorQueue,
        onRemoveHeadFromQueue = { events(PaymentInputEvent.Submit.INSTANCE) },
        progressBarState = state.progressBarState
    ) {
        // Each field callback wraps the new text in its own event type, MobileNumberChanged or
        // AmountChanged.
        RequestPaymentInputContent(
            showResend = state.showResend,
            mobile = state.mobile,
            onMobileValueChange = { events(PaymentInputEvent.MobileNumberChanged(it)) },
            amount = state.amount,
            onAmountValueChange = { events(PaymentInputEvent.AmountChanged(it)) },
            onSubmit = { events(PaymentInputEvent.Clear.INSTANCE) }
        )
    }
}
