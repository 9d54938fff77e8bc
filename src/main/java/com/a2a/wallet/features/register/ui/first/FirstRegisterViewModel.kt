/*
 * Drives the first registration screen. At startup it loads the nationality lookup into the screen
 * state. On submit it validates the mobile number and ID number, then stores them with the chosen
 * lookup in the shared registration entity and sends that entity for validation. It copies the
 * returned personal details into the entity and requests an OTP. A watcher on the OTP result then
 * moves on to the ValidateRegisterFiles route. All UI data lives in one observable state object
 * that is replaced through copies, and errors reach the user through a dialog queue in that state.
 */
package com.a2a.wallet.features.register.ui.first

import android.content.ContentValues.TAG
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.OTPCodeDeliveryMan
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.features.register.ui.components.RegisterDeliveryMan
import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp
import com.a2a.wallet.interactors.use_case.register.use_case.ValidateRegister
import com.a2a.wallet.interactors.use_case.settings.use_case.LookupUseCase
import core.Resource
import core.DialogQueue
import core.UiComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import registration.RegisterEvent
import registration.FirstRegisterState
import registration.copy
import validation.isValidMobile as isValidMobileNumber

class FirstRegisterViewModel(
    private val settingsUseCase: LookupUseCase,
    private val navigator: Navigator,
    private val validateRegister: ValidateRegister,
    private val registerDeliveryMan: RegisterDeliveryMan,
    private val otpCodeDeliveryMan: OTPCodeDeliveryMan,
    private val requestOtpUseCase: RequestOtp,
) : ViewModel() {

    /**
     * Set from outside this class; on submit its aValue becomes a2aFlag and its code becomes
     * nationalityCode, so while it is null the entity gets an empty a2aFlag and a null
     * nationalityCode.
     */
    var baseLookup: BaseLookup? = null

    /**
     * Holds the coroutine that watches the OTP authentication result, so a newer OTP request can
     * cancel the older watcher and only one stays active.
     */
    private var otpJob: Job? = null

    /**
     * Every update assigns a new copy rather than changing fields, so Compose observers see a
     * changed value.
     */
    val state = mutableStateOf(FirstRegisterState())

    init {
        viewModelScope.launch {
            // stateIn(this) keeps collecting the lookup flow inside this launched coroutine, so
            // the handlers below run for every emission until viewModelScope is cancelled.
            settingsUseCase.execute(LockupName.Nationalities).onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // A missing payload or missing nationalities list becomes an empty list,
                        // so the state never holds null here.
                        val list = resource.data?.nationalities ?: listOf()
                        state.value = state.value.copy(nationalities = list)
                    }
                    is Resource.Failed -> {
                        // A plain failure only changes the progress bar state and shows no dialog.
                        state.value = state.value.copy(progressBarState = resource.progressBarState)
                    }
                    is Resource.DialogFailure -> {
                        onTriggerEvent(RegisterEvent.ShowError(resource.uiComponent))
                    }
                }
            }.stateIn(this)
        }
    }

    /**
     * Handling our events here
     */
    fun onTriggerEvent(event: RegisterEvent) {
        when (event) {
            is RegisterEvent.ShowError -> {
                when (val uiComponent = event.uiComponent) {
                    is UiComponent.ErrorMessage -> Log.d(TAG, "onTriggerEvent: ${uiComponent.message}")
                    is UiComponent.QueuedDialog -> {
                        // handle the queue
                        // 1 - get a reference and add the dialog
                        val queue = state.value.errorQueue
                        // The queue object is changed in place, so assigning it straight back
                        // could look like no change at all; the empty queue set in between makes
                        // the state change twice, and observers pick up the new dialog.
                        queue.queue.add(uiComponent)
                        // 2 - reset the state with a new instance
                        state.value = state.value.copy(errorQueue = DialogQueue(mutableListOf()))
                        // 3 - reassign it to the state
                        state.value = state.value.copy(errorQueue = queue)
                    }
                }
            }
            // Idle acts as the submit action and always revalidates first, so the error flags
            // checked next reflect the current text.
            RegisterEvent.Idle.INSTANCE -> {
                validateInputs()
                // The request is sent only when both fields pass; otherwise the set error flags
                // are left for the UI to show.
                if (!state.value.mobile.isError && !state.value.idNumber.isError) {
                    viewModelScope.launch {
                        // The entity lives in registerDeliveryMan so later registration steps can
                        // read what this screen gathered; registrationType is always set to 1
                        // here.
                        registerDeliveryMan.setEntity(
                            registerDeliveryMan.entity.copy(
                                registrationType = 1,
                                mobileNumber = state.value.mobile.text,
                                idNumber = state.value.idNumber.text,
                                a2aFlag = baseLookup?.aValue ?: "",
                                nationalityCode = baseLookup?.code
                            )
                        )
                        // Reads the entity back after setEntity, so the request carries the values
                        // just copied in.
                        validateRegister.invoke(registerDeliveryMan.entity)
                            .onEach { resource ->
                                when (resource) {
                                    is Resource.Success -> {
                                        // With no payload the personal details are left unchanged,
                                        // but the OTP is still requested because requestOtp sits
                                        // outside this let.
                                        resource.data?.let { response ->
                                            registerDeliveryMan.setEntity(
                                                registerDeliveryMan.entity.copy(
                                                    firstName = response.firstName(),
                                                    secondName = response.secondName(),
                                                    lastName = response.lastName(),
                                                    dateOfBirth = (response.dateOfBirth ?: "").let { birthDate ->
                                                        if (birthDate.isEmpty()) "" else SimpleDateFormat(
                                                            "yyyy-MM-dd",
                                                            Locale("en")
                                                        ).parse(birthDate.replace("/", "-"))
                                                            .let {
                                                                SimpleDateFormat("dd/MM/yyyy", Locale("en")).format(it)
                                                            }
                                                    },
                                                    governorate = response.governorate(),
                                                    gender = response.gender ?: ""
                                                )
                                            )
                                        }
                                        requestOtp()
                                    }
                                    is Resource.Failed -> {
                                        state.value = state.value.copy(progressBarState = resource.progressBarState)
                                    }
                                    is Resource.DialogFailure -> {
                                        onTriggerEvent(RegisterEvent.ShowError(resource.uiComponent))
                                    }
                                }
                            }.launchIn(this)
                    }
                }
            }
            // Done dismisses the dialog at the head of the queue, using the same empty-queue swap
            // so observers see the removal.
            RegisterEvent.Done.INSTANCE -> {
                try {
                    val queue = state.value.errorQueue
                    queue.remove()
                    state.value = state.value.copy(errorQueue = DialogQueue(mutableListOf()))
                    state.value = state.value.copy(errorQueue = queue)
                } catch (e: Exception) {
                    // Any exception from remove is caught here and only logged, so Done on an
                    // empty queue leaves the state unchanged.
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }
        }
    }

    private fun validateInputs() {
        // The mobile number must pass isValidMobile, while the ID number is checked only for being
        // non-empty.
        val isPhoneValid = isValidMobileNumber(state.value.mobile.text)
        val isIdNumberEmpty = state.value.idNumber.text.isEmpty()
        state.value = state.value.copy(
            mobile = state.value.mobile.copy(isError = !isPhoneValid),
            idNumber = state.value.idNumber.copy(isError = isIdNumberEmpty)
        )
    }

    private fun requestOtp() {
        viewModelScope.launch {
            // A null mobile number on the entity is sent as an empty string.
            requestOtpUseCase.invoke(registerDeliveryMan.entity.mobileNumber ?: "", false).onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // The old watcher is cancelled before the OTP screen opens and a new
                        // watcher starts, so one earlier success can't navigate twice.
                        otpJob?.cancel()
                        otpCodeDeliveryMan.navigateToOtpCode(request = resource.data)
                        otpJob = watchOtpResult()
                    }
                    is Resource.Failed -> {
                        state.value = state.value.copy(progressBarState = resource.progressBarState)
                    }
                    is Resource.DialogFailure -> {
                        onTriggerEvent(RegisterEvent.ShowError(resource.uiComponent))
                    }
                }
            }.launchIn(this)
        }
    }

    private fun watchOtpResult(): Job {
        return viewModelScope.launch {
            // Only true acts; false and any other value are ignored while the watcher keeps
            // listening.
            otpCodeDeliveryMan.authenticationResult.onEach { result ->
                when (result) {
                    true -> {
                        navigator.navigateToRoute(Screen.Register.ValidateRegisterFiles.route)
                        // otpJob is this watcher's own job at this point, so cancelling it stops
                        // further navigation after the first success.
                        otpJob?.cancel()
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

}
