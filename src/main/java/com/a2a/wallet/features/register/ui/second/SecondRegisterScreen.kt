/*
 * Draws the second registration step as one scrolling column of name, gender, birth date, city and
 * ID type fields, all read from the view model's uiState so that every change to that state
 * recomposes the form. User actions go back to the view model mostly as RegistrationEvent values
 * through onTriggerEvent, while gender edits write the state directly. The ID type is not chosen
 * by the user: it is worked out from the delivery man's nationality on each composition and stored
 * in the view model's idType, which the submit handler later copies into the entity.
 */
package com.a2a.wallet.features.register.ui.second

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.LookupDropdown
import com.a2a.wallet.components.ui.common.DateField
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton
import com.a2a.wallet.data_source.settings.LookupCache
import com.a2a.wallet.data_source.temp.dto.response.IdType
import com.a2a.wallet.domain.Gender
import com.a2a.wallet.features.register.ui.components.GenderSelector
import ui.registration.copy
import ui.registration.RegistrationEvent as SecondRegisterEvent

@Composable
fun SecondRegisterScreen(viewModel: SecondRegisterViewModel) {
    // Reading value here subscribes this composable to the MutableState, so any replacement of the
    // state object by the view model redraws the screen.
    val uiState = viewModel.uiState.value
    val events = viewModel::onTriggerEvent
    val context = LocalContext.current
    DefaultScreenUI(
        queue = uiState.errorQueue,
        onRemoveHeadFromQueue = { events(SecondRegisterEvent.OnBack.INSTANCE) },
        progressBarState = uiState.progressBarState
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp)
        ) {
        // A single item holds the whole form, so the lazy column does not recycle individual
        // fields and only adds scrolling.
        item {
            Spacer(modifier = Modifier.height(14.dp))
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.firstName,
            )
            Spacer(modifier = Modifier.height(14.dp))
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.secondName,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
            )
            Spacer(modifier = Modifier.height(14.dp))
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.familyName,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
            )
            Spacer(modifier = Modifier.height(14.dp))
            GenderSelector(
                label = stringResource(R.string.gender),
                genders = listOf(Gender.Male, Gender.Female),
                selected = uiState.genderSelected,
                enabled = uiState.canEditGender,
                onSelected = { viewModel.uiState.value = viewModel.uiState.value.copy(genderSelected = it) }
            )
            Spacer(modifier = Modifier.height(14.dp))
            DateField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.date_of_birth),
                value = uiState.dateOfBirth.text,
                enabled = uiState.canEditBirthOfDate,
                onClick = {
                    events(SecondRegisterEvent.OnDateOfBirthValueChange(context))
                }
            )
            Spacer(modifier = Modifier.height(14.dp))
            InputField(
                modifier = Modifier.fillMaxWidth(),
                state = uiState.city,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
            )
            Spacer(modifier = Modifier.height(14.dp))

            val idTypeLabel = stringResource(R.string.id_type)

            // The ID type follows the nationality and cannot be changed here
            val selectedIdType = LookupCache.idTypes.firstOrNull {
                val code = if (viewModel.deliveryMan.entity.nationalityCode == "478")
                    IdType.CIVIL_ID.code
                else
                    IdType.PASSPORT.code

                it.code == code
            }

            // Written on every composition so the view model holds the current value before
            // submit; when no entry matched, an empty string is stored and later sent as the
            // entity's idType.
            viewModel.idType = selectedIdType?.eValue ?: ""

            // Disabled because the value is derived above, so onSelected never has to act.
            LookupDropdown(
                label = idTypeLabel,
                enabled = false,
                items = LookupCache.idTypes,
                selected = selectedIdType,
                onSelected = { /* لا يغيّر، لأنه FIXED */ }
            )

            Spacer(modifier = Modifier.height(28.dp))
            // Submit validates the required fields in the view model and navigates only when they
            // pass.
            PrimaryButton(
                text = stringResource(R.string.next),
                onClick = { events(SecondRegisterEvent.OnSubmit.INSTANCE) }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        }
    }
}
