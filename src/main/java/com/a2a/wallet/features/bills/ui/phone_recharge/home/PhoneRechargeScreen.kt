/*
 * Builds the phone recharge screen: a number field with an operator badge, a recharge-value
 * dropdown and an inquiry button. PhoneRechargeScreen reads the view model's screen and base
 * state, wraps the content in DefaultScreenUI for dialogs and progress, and turns each content
 * callback into an event passed to onTriggerEvent. PhoneRechargeScreenContent keeps no screen data
 * of its own: it shows the values it is given and reports user actions upward. This includes a
 * contact URI, which is picked only after the contacts permission is granted.
 */
package com.a2a.wallet.features.bills.ui.phone_recharge.home

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.ValueDropdown
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.common.PrimaryButton
import com.a2a.wallet.components.ui.theme.getTextColor
import com.a2a.wallet.components.utils.permissions.requestPermission
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import core.TextFieldState
import renrano.recharge.RenranoEvent as PhoneRechargeEvent

@Composable
fun PhoneRechargeScreen(
    viewModel: PhoneRechargeViewModel
) {
    // Both states are read again on each recomposition, and the content only gets these values, so
    // any change made by the user reaches the view model only through events.
    val state = viewModel.state.value
    // A bound method reference, so every callback below funnels into the same handler.
    val events = viewModel::onTriggerEvent
    val base = viewModel.baseState.value
    // When the dialog at the head of the queue is dismissed, the view model is told so that it can
    // remove it.
    DefaultScreenUI(
        queue = base.dialogQueue,
        onRemoveHeadFromQueue = { viewModel.onDialogDismissed() },
        progressBarState = base.progressBarState
    ) {
        // Arguments are positional and must follow the content's parameter order. The inquiry
        // button sends OnInitialize.INSTANCE rather than an event of its own.
        PhoneRechargeScreenContent(
            state.referenceNumber,
            { events(PhoneRechargeEvent.OnChangeGmsOperator(it)) },
            state.gmsOperator,
            state.rechargeValues,
            { events(PhoneRechargeEvent.OnRechargeValueSelected(it)) },
            { events(PhoneRechargeEvent.OnInitialize.INSTANCE) },
            { events(PhoneRechargeEvent.OnMobileUriCollected(it)) }
        )
    }
}

/**
 * Stateless apart from the remembered contact launcher and permission state, so it can be shown
 * with fixed values.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PhoneRechargeScreenContent(
    referenceNumber: TextFieldState,
    onChangeGms: (String) -> Unit,
    gmsOperator: String,
    rechargeValues: List<BaseLookup>,
    onRechargeValueSelected: (BaseLookup) -> Unit,
    onInquiry: () -> Unit,
    onMobileUriCollected: (Uri) -> Unit
) {
    val context = LocalContext.current
    // PickContact yields a null URI when the user backs out. The early return makes sure that only
    // a real URI reaches onMobileUriCollected.
    val getMobile = rememberLauncherForActivityResult(
        ActivityResultContracts.PickContact()
    ) { it ?: return@rememberLauncherForActivityResult; onMobileUriCollected(it) }
    // Remembered so that the permission status survives recomposition.
    val permissionState = rememberPermissionState(
        Manifest.permission.READ_CONTACTS
    )
    Column(
        modifier = Modifier.padding(32.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge shows only for a non-empty operator. For example, "" hides it with an
        // animation.
        AnimatedVisibility(
            visible = gmsOperator.isNotEmpty(),
            modifier = Modifier.align(Alignment.End)
        ) {
            Box(
                modifier = Modifier.background(
                    MaterialTheme.colors.getTextColor(), RoundedCornerShape(16.dp)
                ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    gmsOperator, modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.Center),
                    fontSize = 12.sp
                )
            }
        }
        // Blank text such as "  " is reported as "", so whitespace-only input never reaches
        // onChangeGms.
        InputField(
            Modifier.fillMaxWidth(),
            value = referenceNumber,
            // the whole number is passed on; its first digit selects the operator
            onValueChange = {
                if (it.isNotBlank()) {
                    onChangeGms(it)
                } else {
                    onChangeGms("")
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardType = KeyboardType.Number,
            suffix = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_address_book),
                    contentDescription = stringResource(R.string.contacts),
                    modifier = Modifier.clickable {
                        // The picker launches only from onGranted. The empty trailing lambda takes
                        // no action in the other outcome.
                        permissionState.requestPermission(onGranted = {
                            getMobile.launch(null)
                        }) { }
                    }
                )
            })
        Spacer(modifier = Modifier.height(16.dp))
        // The chosen lookup is handed straight upward. With an empty rechargeValues there is
        // nothing to select.
        ValueDropdown(Modifier
            .fillMaxWidth(), stringResource(R.string.recharge_value),
            items = rechargeValues,
            onValueSelected = onRechargeValueSelected
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The lambda wraps onInquiry so that it is called with no arguments.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(), stringResource(R.string.inquire), onClick = { onInquiry() }
        )
    }
}
