/*
 * Keeps the beneficiaries list in uiState. At start it collects getBeneficiaries, and Refresh also
 * collects updateBeneficiaries. Both results feed show, which replaces the list on success.
 * Selecting a row navigates to the editor with that beneficiary's id, and failure dialogs are
 * queued the same way as in the editor.
 */
package com.a2a.wallet.features.beneficiary.ui.manage

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.temp.dto.response.BeneficiaryResponseBody
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.GetBeneficiaries
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.UpdateBeneficiaries
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.navigation.NavigationViewModel

class BeneficiariesViewModel(
    private val navigator: Navigator,
    getBeneficiaries: GetBeneficiaries,
    private val updateBeneficiaries: UpdateBeneficiaries,
    private val uiErrorHandler: NavigationViewModel,
) : ViewModel() {

    val uiState = mutableStateOf(BeneficiariesState())

    init {
        // The list follows the kept one, which the add, edit and delete screens change too.
        show(getBeneficiaries())
    }

    fun onTriggerEvent(event: BeneficiariesEvent) {
        when (event) {
            // Each refresh starts one more collection alongside the first; whichever emits a
            // Success last sets the list.
            BeneficiariesEvent.Refresh -> show(updateBeneficiaries())

            is BeneficiariesEvent.Select ->
                navigator.navigateToRoute(Screen.Beneficiary.AddUpdate.createRoute(event.beneficiary.text("id")))

            is BeneficiariesEvent.Error -> (event.uiComponent as? UiComponent.QueuedDialog)?.let {
                uiState.value = uiState.value.copy(dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + it).toMutableList()))
            }

            is BeneficiariesEvent.RemoveHeadFromQueue ->
                uiState.value = uiState.value.copy(dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList()))
        }
    }

    /**
     * A Success with null data or no list empties the list, which shows the no-beneficiaries
     * message. Failed only changes the progress bar and leaves the list as it was. Dialog failures
     * go through the NavigationViewModel, and any component it hands back is queued through Error.
     */
    private fun show(results: Flow<Resource<BeneficiaryResponseBody>>) {
        results.onEach { result ->
            when (result) {
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)

                is Resource.Success -> uiState.value = uiState.value.copy(beneficiaries = result.data?.beneficiaries.orEmpty())

                is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) {
                    onTriggerEvent(BeneficiariesEvent.Error(it))
                }
            }
        }.launchIn(viewModelScope)
    }
}
