/*
 * Fills a phone-recharge screen's state and sends the user on to a packages screen. On creation it
 * loads the allowed recharge values from the settings lookup into the shared state. Events from
 * the UI update the entered number, operator digit and chosen value in that same state. onInquiry
 * reads those fields, asks GetPackages for packages, and navigates with the result, so a value
 * should be chosen before inquiring.
 */
package com.a2a.wallet.features.bills.ui.phone_recharge.home

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.base.BaseViewModel
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.domain.Bill
import com.a2a.wallet.interactors.use_case.bill.use_case.GetPackages
import com.a2a.wallet.interactors.use_case.settings.use_case.Lookup
import contact.UriCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import renrano.recharge.RenranoEvent as PhoneRechargeEvent
import renrano.recharge.RenranoState as PhoneRechargeState
import renrano.recharge.copy

class PhoneRechargeViewModel(
    private val application: Application,
    private val settingsUseCase: Lookup,
    private val navigator: Navigator,
    private val billUseCase: GetPackages
) :
    BaseViewModel(navigator) {

    val state: MutableState<PhoneRechargeState> = mutableStateOf(PhoneRechargeState())

    init {
        viewModelScope.launch {
            // stateIn(this) starts collecting in this coroutine so each emitted lookup reaches
            // onEach; a null payload leaves an empty list of values.
            settingsUseCase(LockupName.RechargeValues).onEach {
                it.handle {
                    state.value = state.value.copy(rechargeValues = it.data?.rechargeValues ?: emptyList())
                }
            }.stateIn(this)
        }
    }

    fun onTriggerEvent(event: PhoneRechargeEvent) {
        when (event) {
            // The whole number is kept; its first digit is shown as the operator.
            is PhoneRechargeEvent.OnChangeGmsOperator -> state.value = state.value.copy(
                referenceNumber = state.value.referenceNumber.copy(text = event.firstNumber),
                gmsOperator = event.firstNumber.take(1)
            )
            is PhoneRechargeEvent.OnRechargeValueSelected ->
                state.value = state.value.copy(selectedRechargeValue = event.rechargeValue)
            is PhoneRechargeEvent.OnInitialize -> onInquiry()
            // A contact picked from the address book gives its number.
            is PhoneRechargeEvent.OnMobileUriCollected -> UriCollector.collect(application, event.contactUri, getMobileNumber())
            else -> {}
        }
    }

    /**
     * The callback ignores the contact name and only replaces the reference text with the picked
     * number.
     */
    fun getMobileNumber(): (String, String) -> Unit = { name, number ->
        state.value = state.value.copy(referenceNumber = state.value.referenceNumber.copy(text = number))
    }

    fun onInquiry() {
        viewModelScope.launch {
            // The amount is the selected value's aValue parsed as a Double, so "5" becomes 5.0,
            // while no selection or non-numeric text sends 0.0.
            billUseCase.invoke(
               Bill(number = state.value.referenceNumber.text,amount = state.value.selectedRechargeValue?.aValue?.toDoubleOrNull() ?: 0.0) ).onEach { res->
              res.handle { success ->
                  val packages: List<BaseLookup> = success.data ?: emptyList()
                  // The number and the eValue are appended to the route as they are, unlike the
                  // encoded packages, so an unselected value leaves the last segment empty.
                  val referenceNumber = state.value.referenceNumber.text
                  val rechargeValue = state.value.selectedRechargeValue?.eValue ?: ""
                  // Packages are passed to the next screen as URL-encoded JSON
                  navigator.navigateToRoute(
                      Screen.Bills.PhoneRechargePackages.route + "/" + Uri.encode(Json.encodeToString(packages)) +
                          "/" + referenceNumber + "/" + rechargeValue
                  )
              }
            }
                .launchIn(this)
        }
    }
}
