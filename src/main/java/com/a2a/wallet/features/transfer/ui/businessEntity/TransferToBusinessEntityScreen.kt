/*
 * Renders a form for transferring money to a merchant, with a merchant field, an amount field and
 * a submit button. TransferToBusinessEntityScreen takes the view state and passes it to a
 * stateless content composable inside DefaultScreenUI, which also receives the dialog queue and
 * progress state. Each field edit and the submit tap become a BusinessEntityEvent. Updated values
 * reach the UI only through a new ViewState.
 */
package com.a2a.wallet.features.transfer.ui.businessEntity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.NumberInputField
import com.a2a.wallet.components.ui.common.SubmitButton
import core.TextFieldState
import o3.BusinessEntityEvent
import o3.ViewState

/**
 * Maps each UI callback to exactly one BusinessEntityEvent, so the event handler alone decides how
 * the state changes.
 */
@Composable fun TransferToBusinessEntityScreen (
    state: ViewState,
    events: (BusinessEntityEvent) -> Unit,
) {
    // When the head of the dialog queue is removed, ClearDialogQueue is sent rather than an event
    // for that single head item.
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = {
            events(BusinessEntityEvent.ClearDialogQueue)
        },
        progressBarState = state.progressBarState,
    ) {
        TransferToBusinessEntityContent (
            merchant = state.merchant,
            onMerchantValueChange = { events(BusinessEntityEvent.MerchantChanged(it)) },
            amount = state.amount,
            onAmountValueChange = { events(BusinessEntityEvent.AmountChanged(it)) },
            reason = state.reason,
            onReasonValueChange = { events(BusinessEntityEvent.ReasonChanged(it)) },
            onTransfer = { events(BusinessEntityEvent.SubmitTransfer) }
        )
    }
}
/**
 * Values come in as TextFieldState and edits go out as raw strings, so this composable keeps only
 * focus and scroll state of its own.
 */
@Composable fun TransferToBusinessEntityContent(
    merchant: TextFieldState,
    onMerchantValueChange: (String) -> Unit,
    amount: TextFieldState,
    onAmountValueChange: (String) -> Unit,
    reason: TextFieldState,
    onReasonValueChange: (String) -> Unit,
    onTransfer: () -> Unit,
) {

    // The focus manager is used only by the merchant field's Next action, which moves focus down
    // to the amount field below it.
    val focusManager = LocalFocusManager.current

    // The vertical scroll keeps the fields and the button reachable when the content is taller
    // than the space available.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .padding(
                vertical = 0.dp,
                horizontal = 38.dp
            )
            .padding(top = 18.dp)
            .verticalScroll(rememberScrollState())
    ){
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,        ) {
            InputField(
                value = merchant,
                onValueChange = onMerchantValueChange,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext =
                    { focusManager.moveFocus(FocusDirection.Down) }),
                maxLength = 25,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            // The number keyboard type is given twice, once in KeyboardOptions and once as its own
            // parameter, with Done as the last IME action. Input is capped at 6 characters.
            NumberInputField(
                value = amount,
                onValueChange = onAmountValueChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done),
                maxLength = 6,
                keyboardType = KeyboardType.Number,
                trailingIcon = {},
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(Modifier.height(32.dp))

        // SubmitTransfer carries no field values, so the handler must use the values it received
        // through earlier change events.
        SubmitButton(
            text = stringResource(R.string.transfer),
            onSubmit = { onTransfer.invoke() })

    }
}
