/*
 * Shows a bill inquiry screen where the user enters a subscriber number and requests the bill for
 * the biller named in the title. BillInquiryScreen reads BillInquiryState and hands plain values
 * to the stateless BillInquiryScreenContent. Each user action is sent to the events callback as a
 * BillInquiryEvent: typing sends InputChanged, the button sends Inquire and the back icon sends
 * Cancel. DefaultScreenUI wraps the content and receives the state's dialog queue and progress bar
 * state; its head-removal callback sends DialogDismissed.
 */
package com.a2a.wallet.features.bills.ui.bill_Inquiry

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import billinquiry.BillInquiryEvent
import billinquiry.BillInquiryState
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.AppButton
import com.a2a.wallet.components.ui.common.AppTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.withRipple
import core.TextFieldState
import app.ui.theme.ThemeColors

@Composable
fun BillInquiryScreen(
    state: BillInquiryState,
    events: (BillInquiryEvent) -> Unit
) {
    DefaultScreenUI(
        queue = state.dialogQueue,
        progressBarState = state.progressBarState,
        onRemoveHeadFromQueue = { events(BillInquiryEvent.DialogDismissed) }
    ) {

        // The field's contents come only from state.form, and each edit is sent as InputChanged
        // with the new string. Typed text therefore stays visible only if the event handler writes
        // it back into state.form.
        BillInquiryScreenContent(
            title = state.billerName,
            subscriberNumber = state.form,
            onSubscriberNumberValueChange = { events(BillInquiryEvent.InputChanged(it)) },
            onInquiry = { events(BillInquiryEvent.Inquire) },
            onBack = { events(BillInquiryEvent.Cancel) }
        )
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun BillInquiryScreenContent(
    subscriberNumber: TextFieldState,
    onSubscriberNumberValueChange: (String) -> Unit,
    onInquiry: () -> Unit,
    onBack: () -> Unit,
    title: String
) {
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .padding(horizontal = 22.dp, vertical = 8.dp)
                    .statusBarsPadding()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Modifier order matters here: clip comes before withRipple and clickable, so
                    // the ripple is cut to the circle. Padding comes after clickable, so the 6dp
                    // on each side is part of the tap area.
                    Icon(
                        modifier = Modifier
                            .clip(CircleShape)
                            .withRipple()
                            .clickable(onClick = onBack)
                            .padding(horizontal = 6.dp),
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "Back",
                        tint = ThemeColors.Primary
                    )
                    Spacer(Modifier.width(8.dp))
                    // When the title string changes, for example from an empty name to the loaded
                    // biller name, the old and new text are animated rather than swapped at once.
                    AnimatedContent(title) { targetTitle ->
                        Text(
                            text = targetTitle,
                            color = ThemeColors.blackText,
                            fontSize = 18.sp
                        )
                    }
                }
            }
        }
    ) {
        Column(
            Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Top
        ) {
            val focusManager = LocalFocusManager.current
            // The numeric keyboard shows a Done key. Pressing it only clears focus, which
            // dismisses the keyboard; it does not start an inquiry.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                textFieldStateValue = subscriberNumber,
                onValueChange = onSubscriberNumberValueChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                })
            )

            Spacer(Modifier.height(32.dp))

            // The button sends Inquire whatever the field holds, because nothing in this
            // composable checks the subscriber number first.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.inquire),
                onClick = { onInquiry() }
            )
        }
    }
}
