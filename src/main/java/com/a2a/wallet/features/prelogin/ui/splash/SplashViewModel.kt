/*
 * Runs the splash-screen startup: on creation it saves a device ID if none is stored, then uses
 * the stored token expiry date to decide whether to request a new token first or go straight to
 * loading lookup lists. A successful token request chains into the lookup load, which fills
 * LookupCache and then sends true on lockupChannel so the screen can move on. Dialog failures from
 * either step go through onTriggerEvent, which keeps a queue of dialogs inside uiState, while
 * Failed results are ignored.
 */
package com.a2a.wallet.features.prelogin.ui.splash

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentValues.TAG
import android.provider.Settings
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.LookupCache
import com.a2a.wallet.interactors.use_case.prelogin.use_case.GenerateTokenUseCase
import com.a2a.wallet.interactors.use_case.settings.use_case.LookupUseCase
import core.DialogQueue
import core.Resource
import core.UiComponent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.DialogEvent
import state.DialogState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reading Settings.Secure.ANDROID_ID below raises the HardwareIds lint warning, which this
 * annotation silences.
 */
@SuppressLint("HardwareIds")
class SplashViewModel(
    private val userPersist: UserPersist,
    private val tokenUseCase: GenerateTokenUseCase,
    application: Application,
    private val settingsUseCase: LookupUseCase
) :
    AndroidViewModel(application) {

    val uiState: MutableState<DialogState> = mutableStateOf(DialogState())
    /**
     * A channel created with no capacity is a rendezvous channel, so the send in getLockup
     * suspends until the screen receives the value.
     */
    val lockupChannel = Channel<Boolean>()
    val messageChannel: Channel<String> = Channel()

    init {
        viewModelScope.launch {

            // Store the Android ID as device ID when none is saved yet
            if (userPersist.getDeviceID().isBlank()) {
                // Once a non-blank ID is stored, later launches keep it instead of reading
                // ANDROID_ID again.
                userPersist.setDeviceID(
                    Settings.Secure.getString(
                        getApplication<Application>().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
            }
            val expirationDate = userPersist.getTokenExpireDate()
            //Check expires token
            if (expirationDate.isNotBlank()) {
                val currentDate = Date()
                // Slashes are turned into dashes so a stored dd/MM/yyyy value matches the pattern,
                // and the fixed English locale keeps parsing independent of device settings. The
                // parsed Date is midnight at the start of that day, so the token counts as expired
                // from the first moment of its expiry day.
                val tokenDate = SimpleDateFormat("dd-MM-yyyy", Locale("en")).parse(
                    expirationDate.replace("/", "-")
                )
                // An expired token is renewed first, and generateToken loads lookups only after
                // that succeeds; otherwise lookups load at once.
                if (currentDate.after(tokenDate)) {
                    generateToken()
                } else if (!currentDate.after(tokenDate)) {
                    getLockup()
                }
            } else if (expirationDate.isBlank()) {
                // A blank date means no token has been saved yet, so one is requested.
                generateToken()
            }
        }
    }

    /**
     * ErrorMessage components are only logged; only QueuedDialog components reach the dialog queue
     * in uiState.
     */
    fun onTriggerEvent(event: DialogEvent) {
        when (event) {
            is DialogEvent.Show -> {
                when (val component = event.component) {
                    is UiComponent.ErrorMessage -> {
                        Log.d(TAG, "onTriggerEvent: ${component.message}")
                    }
                    is UiComponent.QueuedDialog -> {
                        val queue = uiState.value.dialogQueue
                        queue.queue.add(component)
                        // The same queue object is reused after being changed, so an empty queue
                        // is written first; the state then takes two different values and the
                        // change is published.
                        uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                        uiState.value = uiState.value.copy(dialogQueue = queue)
                    }
                }
            }
            DialogEvent.DialogConfirmed -> {
                try {
                    val queue = uiState.value.dialogQueue
                    // If removal throws, the catch only logs and uiState keeps its previous value.
                    queue.remove()
                    uiState.value = uiState.value.copy(dialogQueue = DialogQueue(ArrayList()))
                    uiState.value = uiState.value.copy(dialogQueue = queue)
                } catch (e: Exception) {
                    Log.d(TAG, "Nothing to remove from DialogQueue")
                }
            }
        }
    }

    fun generateToken() {
        viewModelScope.launch {
            // The flow is collected in a child of this coroutine, and only Success continues to
            // the lookup load.
            tokenUseCase.execute().onEach { tokenResponse ->
                when (tokenResponse) {
                    is Resource.Failed -> {

                    }
                    is Resource.Success -> {
                        viewModelScope.launch {
                            getLockup()
                        }
                    }
                    is Resource.DialogFailure -> {
                        onTriggerEvent(DialogEvent.Show(component = tokenResponse.uiComponent))
                    }
                }
            }.launchIn(this)
        }

    }

    private fun getLockup() {
        viewModelScope.launch {
            // All eleven lookup names go in one Custom request, and each is copied into its own
            // LookupCache field on success.
            settingsUseCase.execute(
                LockupName.Custom(
                    listOf(
                        LockupName.FeesValue,
                        LockupName.LimitsValue,
                        LockupName.Nationalities,
                        LockupName.IDType,
                        LockupName.TransactionTypes,
                        LockupName.TermsCondition,
                        LockupName.WalletIDTypes,
                        LockupName.PersonIDTypes,
                        LockupName.City,
                        LockupName.Banks,
                        LockupName.PurposePayment
                    )
                )
            ).onEach { lockupResponse ->
                when (lockupResponse) {
                    is Resource.Failed -> {

                    }
                    is Resource.Success -> {
                        // When data is null, the cache is left as it was, but true is still sent
                        // below.
                        lockupResponse.data?.let {
                            LookupCache.nationalities = it.nationalities
                            LookupCache.idTypes = it.idTypes
                            LookupCache.transactionTypes = it.transactionTypes
                            LookupCache.terms = it.termsCondition
                            LookupCache.personIDTypes = it.personIDTypes
                            LookupCache.walletIDTypes = it.walletIDTypes
                            LookupCache.cities = it.city
                            LookupCache.feesValues = it.feesValue
                            LookupCache.limitsValues = it.limitsValue
                            LookupCache.banks = it.banks
                            LookupCache.puropsesPayment = it.ttcPayment

                        }
                        lockupChannel.send(true)
                    }
                    is Resource.DialogFailure -> {
                        onTriggerEvent(DialogEvent.Show(component = lockupResponse.uiComponent))
                    }
                }
            }.launchIn(this)
        }
    }
}
