/*
 * Keeps the billers screen state in a Compose state holder and reacts to UI events: it opens bill
 * inquiry with the chosen biller as JSON, queues error dialogs, removes entries from that queue,
 * and filters billers by search text. getBillers collects the use case flow in viewModelScope. It
 * stores billers on success and the progress state on failure, and it sends dialog failures back
 * through onEvent as errors. Queue changes edit the same DialogQueue in place, then reassign it
 * after a fresh placeholder, so observers see a changed value.
 */
package com.a2a.wallet.features.bills.ui.billers

import android.content.ContentValues.TAG
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.OTPBillerItem
import com.a2a.wallet.interactors.use_case.bill.use_case.one_time_payment.GetBillers
import app.billers.BillersEvent
import app.billers.BillersState
import app.billers.copy
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BillersViewModel(
	
	private val navigator: Navigator,
	private val billerListUseCase: GetBillers
) : ViewModel() {
	
	val uiState = mutableStateOf(BillersState())
	
	fun onEvent(event: BillersEvent) {
		when (event) {
			is BillersEvent.OnNavigate -> {
				// The biller goes into the route as JSON and is URI-encoded, so slashes or other
				// reserved characters in it can't split the route path.
				val composeJsonString =
					Json.encodeToString(event.biller)
				navigator.navigateToRoute("${Screen.Bills.BillInquiry.route}/" + Uri.encode(
					composeJsonString))
			}
			
			is BillersEvent.Error -> {
				when (event.uiComponent) {
					is UiComponent.QueuedDialog -> {
						val dialogInQueue = uiState.value.errorQueue
						dialogInQueue.queue.add(event.uiComponent)
						// Reset the queue first so the state change is observed
						uiState.value = uiState.value.copy(errorQueue = DialogQueue(queue = mutableListOf()))
						uiState.value = uiState.value.copy(errorQueue = dialogInQueue)
					}
					is UiComponent.ErrorMessage -> {
						Log.d(TAG, "onTriggerEvent: " + event.uiComponent.message)
					}
				}
			}
			
			BillersEvent.OnBack.INSTANCE -> {
				try {
					val dialogInQueue = uiState.value.errorQueue
					// If remove throws, neither reassignment below runs and the catch only writes
					// a log line.
					dialogInQueue.remove()
					uiState.value = uiState.value.copy(errorQueue = DialogQueue(queue = mutableListOf()))
					uiState.value = uiState.value.copy(errorQueue = dialogInQueue)
				} catch (e:Exception){
					Log.d(TAG, "Nothing to remove from DialogQueue")
				}
			}
			
			is BillersEvent.OnSearch -> {
				// Matching ignores case and looks at the English and the Arabic short name.
				// searchText keeps the raw input so the field shows what was typed.
				uiState.value = uiState.value.copy(billersFilter = uiState.value.billers.filter {
					val arabicName = it.arShortName.lowercase()
					arabicName.contains(event.text.lowercase()) || it.enShortName.lowercase().contains(event.text.lowercase())
				}, searchText = event.text)
			}
		}
	}
	
	/** Loads the billers; the component calls it on each new view model. */
	fun initialize() = getBillers()

	fun getBillers() {
		viewModelScope.launch {
			billerListUseCase.invoke().onEach {
				when (it) {
					is Resource.Success -> {
						
						// The data is asserted non-null, so a Success that carries null throws
						// inside the collecting coroutine.
						uiState.value = uiState.value.copy(billers = it.data!!)
					}
					is Resource.Failed -> {
						uiState.value = uiState.value.copy(
							progressBarState = it.progressBarState
						)
					}
					
					is Resource.DialogFailure -> {
						// Dialog failures reuse the Error path, so they join the same queue as
						// other dialogs.
						onEvent(
							BillersEvent.Error(
								it.uiComponent
							)
						)
					}
				}
			}.launchIn(this)
		}
	}
	
	
}
