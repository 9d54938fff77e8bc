/*
 * Renders the first registration step: a nationality dropdown, an ID number field, a mobile number
 * field and a Next button, wrapped in DefaultScreenUI, which gets the state's error queue and
 * progress bar state. All values come from FirstRegisterViewModel's state. User actions go back
 * through onTriggerEvent as RegisterEvent values, except the dropdown choice, which is written
 * straight to the view model's baseLookup.
 */
package com.a2a.wallet.features.register.ui.first

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.CommonDropdown
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.CommonTextField
import com.a2a.wallet.components.ui.common.CommonButton
import registration.RegisterEvent

@Composable
fun FirstRegisterScreen(
    viewModel: FirstRegisterViewModel
) {

    // Read once per composition; every control below uses this snapshot, so what they show changes
    // only when the screen recomposes.
    val state = viewModel.state.value

    // Bound references to the same view model and function compare equal, so the remember(onEvent)
    // keys below keep the same lambdas across recompositions instead of building new ones.
    val onEvent = viewModel::onTriggerEvent

    // Closing a dialog sends RegisterEvent.Done, while the Next button below sends
    // RegisterEvent.Idle.
    DefaultScreenUI(
        queue = state.errorQueue,
        onRemoveHeadFromQueue = remember(onEvent) { { onEvent(RegisterEvent.Done.INSTANCE) } },
        progressBarState = state.progressBarState) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp, vertical = 0.dp)
        ) {
            // All controls sit in one item, so the list scrolls them as a single block rather than
            // as separate rows.
            item {

                Spacer(modifier = Modifier.height(14.dp))

                // The selected entry goes to viewModel.baseLookup directly, so no RegisterEvent is
                // sent for it.
                CommonDropdown(
                    hint = stringResource(id = R.string.nationality),
                    items = state.nationalities,
                    onSelect = {
                        viewModel.baseLookup = it
                    }
                )

                Spacer(modifier = Modifier.height(14.dp))

                CommonTextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = state.idNumber,
                    keyboardType = KeyboardType.Number
                )

                Spacer(modifier = Modifier.height(14.dp))

                // imePadding keeps this field above the on-screen keyboard, and ImeAction.Next
                // shows a Next key on that keyboard.
                CommonTextField(
                    value = state.mobile,
                    modifier = Modifier
                        .fillMaxWidth()
                        .imePadding(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Next
                    ),
                    keyboardType = KeyboardType.Number
                )

                Spacer(modifier = Modifier.height(28.dp))

                CommonButton(
                    buttonLabel = stringResource(id = R.string.next),
                    onNextClicked = remember(onEvent) { { onEvent(RegisterEvent.Idle.INSTANCE) } },
                )

            }
        }
    }

}
