/*
 * Runs the transfer inquiry that every money-moving job starts with, and computes fees for
 * payments. The inquiry flow reports through callbacks: progress states go to onProgressBar, a
 * dialog that asks to go home calls navigator.navigateHome and any other dialog goes to onError,
 * and success hands serviceId and transAuth to onBiometricAuth for the second step. The fee
 * overload and getFees wrap calculateFeesExecute, which GetTransferFee also uses.
 */
package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.transfer.TransferRepository
import com.a2a.wallet.data_source.transfer.dto.TransferInquiryBody
import com.a2a.wallet.data_source.transfer.dto.TransferInquiryRequest
import core.ProgressBarState
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.Serializable

/** The view models' name for [Transfer]. */
typealias TransferUseCase = Transfer

/** The fee the server asks for a payment. */
@Serializable
data class Fee(val fees: Double? = null)

/**
 * The first step of every money-moving job: the server looks the receiver up under the service and
 * names the transfer that the confirmation will run. It also prices payments (see [execute]).
 */
open class Transfer(val transferRepository: TransferRepository, val userCache: UserCache) {
    /**
     * Resolves [accountNumber] under the service [bankCode] for [amount]; on success [onBiometricAuth]
     * gets the service id and the transfer's key, which the second step hands back on confirm.
     */
    fun execute(
        accountNumber: String,
        @Suppress("UNUSED_PARAMETER") description: String,
        bankCode: String,
        amount: Double,
        navigator: Navigator,
        onBiometricAuth: (serviceId: String, transAuth: String) -> Unit,
        onProgressBar: (ProgressBarState) -> Unit,
        onError: (UiComponent) -> Unit,
        @Suppress("UNUSED_PARAMETER") pesiTransfer: Boolean = false,
    ): Flow<Resource<TransferInquiryBody>> = flow<Resource<TransferInquiryBody>> {
        // amount is sent through Double.toString, so 100.0 becomes "100.0"; description and
        // pesiTransfer are not part of the request.
        emitCall({ transferRepository.transferInquiry(TransferInquiryRequest(accountNumber, bankCode, amount.toString())) })
    }.onEach { resource ->
        when (resource) {
            is Resource.Failed -> onProgressBar(resource.progressBarState)
            is Resource.DialogFailure -> if (resource.navigateHome) navigator.navigateHome() else onError(resource.uiComponent)
            is Resource.Success -> resource.data?.let { onBiometricAuth(it.serviceId, it.transAuth) }
        }
    }

    /** The fee for paying [amount] to [billingNo] under [serviceName], as a one-item list. */
    @Suppress("UNCHECKED_CAST")
    fun execute(billingNo: String, serviceName: String, amount: Double?): Flow<Resource<List<Fee>>> =
        calculateFeesExecute(this, amount, "", serviceName, true, billingNo).map { it as Resource<List<Fee>> }

    /**
     * The same call as the fee execute, with the mobile number as the billing number.
     */
    fun getFees(mobileNumber: String, serviceName: String, amount: Double?) = execute(mobileNumber, serviceName, amount)
}
