/*
 * Lists the beneficiaries held in the state inside DefaultScreenUI, which also shows dialogs and
 * progress and forwards a pull-to-refresh as the Refresh event. Each row shows the name above the
 * mobile number, both read through text, so a missing field shows as empty text.
 */
package com.a2a.wallet.features.beneficiary.ui.manage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI

/** The beneficiaries, one a row; a row opens it for editing, and pulling the list down refreshes it. */
@Composable
fun BeneficiariesScreen(uiState: BeneficiariesState, onEvent: (BeneficiariesEvent) -> Unit) {
    DefaultScreenUI(
        queue = uiState.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(BeneficiariesEvent.RemoveHeadFromQueue(it)) },
        progressBarState = uiState.progressBarState,
        refresh = { onEvent(BeneficiariesEvent.Refresh) },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 28.dp, vertical = 12.dp)) {
            // An empty list shows one message item; items over the empty list then adds nothing,
            // so the message and rows never appear together.
            if (uiState.beneficiaries.isEmpty()) {
                item { Text(stringResource(R.string.no_beneficiaries), modifier = Modifier.padding(vertical = 16.dp)) }
            }
            // Tapping a row sends the whole JSON object; the view model takes its id for the
            // editor's route.
            items(uiState.beneficiaries) { beneficiary ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onEvent(BeneficiariesEvent.Select(beneficiary)) }
                        .padding(vertical = 12.dp)
                ) {
                    Text(beneficiary.text("name"), style = MaterialTheme.typography.subtitle1)
                    Text(beneficiary.text("mobileNumber"), style = MaterialTheme.typography.body2)
                }
                // Every row, the last one included, is followed by a divider.
                Divider()
            }
        }
    }
}
