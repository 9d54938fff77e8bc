/*
 * Draws the person-to-person transfer form from a PersonTransferState and turns each user action
 * into a PersonTransferEvent passed to events. The screen keeps no state of its own. Typing in the
 * mobile number or amount field, tapping Transfer, tapping a saved beneficiary and dismissing a
 * dialog each send one event. The handler must produce a new state for the screen to redraw.
 */
package com.a2a.wallet.features.transfer.ui.person

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.AppButton
import com.a2a.wallet.components.ui.common.AppTextField
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import kotlinx.serialization.json.jsonPrimitive

/** The mobile number and amount, the saved beneficiaries to pick from, and Transfer. */
@Composable
fun TransferToPersonScreen(state: PersonTransferState, events: (PersonTransferEvent) -> Unit) {
    // DefaultScreenUI draws the dialog queue and the progress value. Its removal callback only
    // sends DismissDialog, so taking the dialog off the queue is left to the event handler.
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { events(PersonTransferEvent.DismissDialog) },
        progressBarState = state.progressBarState,
    ) {
        Column(Modifier.padding(horizontal = 38.dp, vertical = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The field's text comes from state.mobileNumber. Each edit is sent as
            // MobileNumberChanged and is not stored here.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                state = state.mobileNumber,
                onValueChange = { events(PersonTransferEvent.MobileNumberChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            // The keyboard option only picks a numeric keyboard and does not filter input, so the
            // amount text can still hold other characters and the handler has to check it.
            AppTextField(
                modifier = Modifier.fillMaxWidth(),
                state = state.amount,
                onValueChange = { events(PersonTransferEvent.AmountChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            AppButton(text = stringResource(R.string.transfer), onClick = { events(PersonTransferEvent.Transfer) })
            // The heading is drawn only when at least one beneficiary exists. With an empty list,
            // neither the heading nor any row appears.
            if (state.beneficiaries.isNotEmpty()) Text(stringResource(R.string.beneficiaries), style = MaterialTheme.typography.subtitle1)
            // Each row joins the name and mobileNumber fields with a space; for example, name "X"
            // and mobileNumber "123" give "X 123". A missing field shows as empty, so a
            // beneficiary with neither field shows only the space. Tapping the row sends the whole
            // JsonObject back in BeneficiarySelected.
            state.beneficiaries.forEach { beneficiary ->
                Text(
                    text = "${beneficiary["name"]?.jsonPrimitive?.content ?: ""} ${beneficiary["mobileNumber"]?.jsonPrimitive?.content ?: ""}",
                    modifier = Modifier.fillMaxWidth().clickable { events(PersonTransferEvent.BeneficiarySelected(beneficiary)) }.padding(vertical = 8.dp),
                )
            }
        }
    }
}
