/*
 * Draws the add-or-edit form inside DefaultScreenUI, which shows the dialog queue and progress bar
 * held in the state. Every keystroke and button press goes out as an AddUpdateBeneficiaryEvent.
 * The screen keeps no state of its own, so validation, error flags and saving all happen in the
 * view model.
 */
package com.a2a.wallet.features.beneficiary.ui.addupdate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.DefaultTextButton
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton

/** The beneficiary's name and mobile number; an existing one can also be deleted. */
@Composable
fun AddUpdateBeneficiaryScreen(uiState: AddUpdateBeneficiaryState, onEvent: (AddUpdateBeneficiaryEvent) -> Unit) {
    DefaultScreenUI(
        queue = uiState.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(AddUpdateBeneficiaryEvent.RemoveHeadFromQueue(it)) },
        progressBarState = uiState.progressBarState,
    ) {
        // Scrolls vertically, so the fields and buttons stay reachable when they don't fit.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 28.dp, vertical = 24.dp)
        ) {
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.name,
                onValueChange = { onEvent(AddUpdateBeneficiaryEvent.NameChanged(it)) },
            )
            Spacer(Modifier.height(14.dp))
            // The phone keyboard only eases entry; any text can still reach the state, and the
            // number is checked on Save.
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.mobileNumber,
                onValueChange = { onEvent(AddUpdateBeneficiaryEvent.MobileNumberChanged(it)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.save_beneficiary),
                onClick = { onEvent(AddUpdateBeneficiaryEvent.Save) },
            )
            // A new beneficiary has nothing to delete, so the button only appears when editing.
            if (!uiState.isNew) {
                DefaultTextButton(title = stringResource(R.string.delete_beneficiary), onClick = { onEvent(AddUpdateBeneficiaryEvent.Delete) })
            }
        }
    }
}
