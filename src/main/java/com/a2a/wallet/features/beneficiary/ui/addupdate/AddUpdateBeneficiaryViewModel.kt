/*
 * Drives the add-or-edit beneficiary form. For an edit, it loads the beneficiary from the cache
 * once, fills the fields and keeps the whole JSON object, so saving sends the stored fields back
 * with the new name and mobile number. Save and delete go through use cases whose results are
 * collected in send. Send leaves the screen on success and queues dialogs on failure.
 */
package com.a2a.wallet.features.beneficiary.ui.addupdate

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.beneficiary.cache.BeneficiaryCache
import com.a2a.wallet.data_source.temp.dto.response.BeneficiaryResponseBody
import com.a2a.wallet.features.beneficiary.ui.manage.text
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.AddUpdateBeneficiary
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.DeleteBeneficiary
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ui.navigation.NavigationViewModel
import validation.isValidMobile
import validation.isValidText

class AddUpdateBeneficiaryViewModel(
    private val navigator: Navigator,
    private val addUpdateBeneficiary: AddUpdateBeneficiary,
    private val deleteBeneficiary: DeleteBeneficiary,
    beneficiaryCache: BeneficiaryCache,
    private val uiErrorHandler: NavigationViewModel,
    savedStateHandle: SavedStateHandle,
    application: Application,
) : AndroidViewModel(application) {

    /** The route's beneficiary id; "null" adds a new one. */
    private val id: String = savedStateHandle.get<String>("id") ?: "null"

    /** The beneficiary as kept, whose other fields an edit keeps; empty for a new one. */
    private var beneficiary = JsonObject(emptyMap())

    /**
     * isNew is fixed at creation from the route id alone, even if an edited id is then not found
     * in the cache.
     */
    val uiState = mutableStateOf(AddUpdateBeneficiaryState(isNew = id == "null"))

    init {
        if (id != "null") viewModelScope.launch {
            // Takes only the cache's first emission. If no beneficiary has that id, the launch
            // ends, the form stays empty and beneficiary stays the empty object.
            beneficiary = beneficiaryCache.beneficiaries().first().firstOrNull { it.text("id") == id } ?: return@launch
            uiState.value = uiState.value.copy(
                name = uiState.value.name.copy(text = beneficiary.text("name")),
                mobileNumber = uiState.value.mobileNumber.copy(text = beneficiary.text("mobileNumber")),
            )
        }
    }

    fun onTriggerEvent(event: AddUpdateBeneficiaryEvent) {
        when (event) {
            is AddUpdateBeneficiaryEvent.NameChanged -> uiState.value = uiState.value.copy(
                name = uiState.value.name.copy(text = event.value, isError = false)
            )

            is AddUpdateBeneficiaryEvent.MobileNumberChanged -> uiState.value = uiState.value.copy(
                mobileNumber = uiState.value.mobileNumber.copy(text = event.value, isError = false)
            )

            AddUpdateBeneficiaryEvent.Save -> {
                val state = uiState.value
                val name = state.name.text.trim()
                val mobileNumber = state.mobileNumber.text.trim()
                // Both flags are set before returning, so an invalid name and an invalid mobile
                // number show their errors together; the text is trimmed before it is checked and
                // sent.
                uiState.value = state.copy(
                    name = state.name.copy(isError = !isValidText(name)),
                    mobileNumber = state.mobileNumber.copy(isError = !isValidMobile(mobileNumber)),
                )
                if (uiState.value.name.isError || uiState.value.mobileNumber.isError) return
                // Map plus lets the new values replace any stored name and mobileNumber while
                // keeping other keys: {"id":"7","name":"old"} becomes
                // {"id":"7","name":"new","mobileNumber":...}. For a new beneficiary, only these
                // two fields go out.
                send(addUpdateBeneficiary(JsonObject(beneficiary + mapOf("name" to JsonPrimitive(name), "mobileNumber" to JsonPrimitive(mobileNumber)))))
            }

            // Only reachable when editing, since the screen hides Delete for a new beneficiary;
            // the route id is sent as it is.
            AddUpdateBeneficiaryEvent.Delete -> send(deleteBeneficiary(id))

            is AddUpdateBeneficiaryEvent.Error -> (event.uiComponent as? UiComponent.QueuedDialog)?.let {
                // Appends queued dialogs at the tail; other component kinds are ignored.
                uiState.value = uiState.value.copy(dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + it).toMutableList()))
            }

            is AddUpdateBeneficiaryEvent.RemoveHeadFromQueue ->
                uiState.value = uiState.value.copy(dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList()))
        }
    }

    /** Goes back to the list once the server has taken the change. */
    private fun send(results: Flow<Resource<BeneficiaryResponseBody>>) {
        // Each call starts a new collection in viewModelScope, which ends when the view model is
        // cleared. Success pops back through emitFallback without touching state, and Failed only
        // updates the progress bar.
        results.onEach { result ->
            when (result) {
                is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)

                is Resource.Success -> navigator.emitFallback()

                is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) {
                    onTriggerEvent(AddUpdateBeneficiaryEvent.Error(it))
                }
            }
        }.launchIn(viewModelScope)
    }
}
