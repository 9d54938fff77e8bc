/*
 * Runs a phone recharge in two steps. onInquiry fetches the fee for the number and amount, shows a
 * confirmation dialog, and registers a payment callback on the navigator. When that callback
 * fires, requestPayment builds one bill from the selected package and the fee captured earlier,
 * and sends it through the bill use case. Each result goes to the navigator with the bill home
 * route.
 */
package com.a2a.wallet.features.bills.ui.phone_recharge.packages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.base.BaseViewModel
import com.a2a.wallet.data_source.common.Service
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.domain.Bill
import com.a2a.wallet.interactors.use_case.bill.use_case.BillPayment
import com.a2a.wallet.interactors.use_case.transfer.use_case.TransferUseCase
import core.AuthCredentials
import core.DetailRow
import core.NavigationRequest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PackagesViewModel(
    private val navigator: Navigator,
    private val billUseCase: BillPayment,
    private val transferUseCase: TransferUseCase,
) : BaseViewModel(navigator) {
    /**
     * Holds the package the user picked and stays null until set from outside. A null value gives
     * an empty package row and a bill with no service code.
     */
    val selectedPackage: MutableState<BaseLookup?> = mutableStateOf(null)

    fun getSelectedLookup(): BaseLookup? {
        return selectedPackage.value
    }

    // Looks up the fees and opens the confirmation; the returned callback pays with the user's credentials.
    fun onInquiry(mobileNumber: String, amount: String): (AuthCredentials, String) -> Unit {
        // onSuccess captures this variable, so the fee set from the response below is the one sent
        // at payment. It stays 0.0 if no fee arrives.
        var fees = 0.0

        // The second String argument from the confirmation is ignored.
        val onSuccess: (AuthCredentials, String) -> Unit = { authKeys, _ ->
            requestPayment(mobileNumber, amount, fees.toString(), authKeys)
        }
        // The confirmation screen pays through the navigator.
        navigator.onConfirm = onSuccess

        viewModelScope.launch {
            // Non-numeric text such as "abc" turns into a null amount here, which is passed on as
            // is.
            transferUseCase.getFees(
                mobileNumber,
                Service.PhoneRechargePay.serviceName,
                amount.toDoubleOrNull()
            ).onEach { result ->
                handleResource(result) {
                    // Only the first fee entry is used, and an empty or null list leaves fees at
                    // 0.0.
                    val phoneRechargeInquiryFees = it.data?.firstOrNull()
                    fees = phoneRechargeInquiryFees?.fees ?: 0.0

                    val rows = listOf(
                        DetailRow(R.string.mobile_number, mobileNumber),
                        DetailRow(R.string.recharge_value_amount, amount),
                        DetailRow(R.string.package_value, getSelectedLookup()?.toString() ?: ""),
                        DetailRow(R.string.fees, fees.toString(), true, 0xFF37C47B),
                    )
                    val confirmationScreen = Screen.Common.Confirmation.create(
                        details = rows
                    )
                    // The dialog is requested only from inside the handleResource block.
                    navigator.showDialog(
                        NavigationRequest(
                            confirmationScreen,
                            Screen.Common.Confirmation.route,
                            true
                        )
                    )
                }
            }.launchIn(this)
        }

        // This is the same lambda stored in navigator.onConfirm.
        return onSuccess
    }

    private fun requestPayment(mobileNumber: String, amount: String, phoneRechargeFees: String, authKeys: AuthCredentials) {
        viewModelScope.launch {
            // The fee arrives as the string form of the Double, so 1.5 becomes "1.5". The amount
            // is parsed again, so text that is not a number gives a null amount.
            val bill = Bill(
                billServiceCode = getSelectedLookup()?.eValue,
                fees = phoneRechargeFees,
                billNumber =  mobileNumber,
                amount = amount.toDoubleOrNull(),
            )
            // The flags mark this call as a payment request, not an authorization.
            billUseCase(
                bills = listOf(bill),
                authenticationKeys = authKeys,
                isPaymentAuthorization = false,
                isPaymentRequest = true
            ).onEach {
                // Every emitted result is forwarded together with a request for the bill home
                // route. Both the outer launch and the collection run in viewModelScope.
                navigator.onConfirmComplete(
                    it,
                    NavigationRequest(
                        Screen.Bills.BillHomeScreen.route,
                        "bill",
                        true
                    )
                )
            }.launchIn(this)
        }
    }

}
