/*
 * Holds the profile screen's state in one Compose state value, replaced by a copy on every change,
 * and turns each ProfileEvent into a state change, a navigation or a request. Loading collects the
 * logged-in user flow and pairs each user with the picture kept by UserPersist. A new picture is
 * turned into a bitmap, then into text, and sent with the cached user's details. Results of the
 * picture and default-account requests both go through show.
 */
package com.a2a.wallet.features.profile.ui.home

import android.app.Application
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.ProfileEvent
import app.profile.ProfileState
import app.profile.copy
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.features.settings.ui.successDialog
import com.a2a.wallet.interactors.use_case.cache.profile.GetLoggedInUser
import com.a2a.wallet.interactors.use_case.profile.use_case.SetAsDefaultAccount
import com.a2a.wallet.interactors.use_case.profile.use_case.UpdateUserProfile
import core.DialogQueue
import core.Resource
import device.Camera
import image.ImageConverter
import image.ImageDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.navigation.NavigationViewModel

/**
 * The signed-in customer's profile: their details, their picture (taken or picked, then sent to the
 * bank), its preview, and making the wallet their default account.
 */
class ProfileViewModel(
    private val navigator: Navigator,
    private val getLoggedInUser: GetLoggedInUser,
    private val updateUserProfile: UpdateUserProfile,
    private val userCache: UserCache,
    private val userPersist: UserPersist,
    private val setAsDefaultAccount: SetAsDefaultAccount,
    private val uiErrorHandler: NavigationViewModel,
    private val application: Application,
) : ViewModel() {

    val uiState = mutableStateOf(ProfileState())

    /**
     * Kept so a new load can stop the previous collection; otherwise each refresh would add
     * another collector writing the same state.
     */
    private var userJob: Job? = null

    init {
        // Collection starts at creation, so the screen gets a user as soon as the flow gives one.
        load()
    }

    /** Shows the user as kept, again after each change, with the kept picture (Base64 in imageUri). */
    private fun load() {
        userJob?.cancel()
        userJob = getLoggedInUser().onEach { user ->
            val image = userPersist.imageProfile()
            uiState.value = uiState.value.copy(
                currentUser = user,
                customerName = user.fullName,
                imageUri = image.ifBlank { "null" },
                imageBitmap = if (image.isBlank()) null else ImageDecoder.decode(image),
            )
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.OnRefresh -> load()
            is ProfileEvent.OnEditImage -> uiState.value = uiState.value.copy(showSelectImageOptionDialog = true)
            is ProfileEvent.OnClose -> uiState.value = uiState.value.copy(showSelectImageOptionDialog = false)
            is ProfileEvent.OnCameraClick -> onTriggerEvent(ProfileEvent.OnUserPictureSelected(Camera.takePicture(application).toString()))
            is ProfileEvent.OnUserPictureSelected -> changePicture(event.image)
            is ProfileEvent.OnOpenImagePreview -> navigator.navigateToRoute("${Screen.Common.ImagePreview.route}/${Uri.encode(event.image)}")
            is ProfileEvent.OnNavigate -> navigator.navigateToRoute(event.screen)
            is ProfileEvent.OnConfirm -> setAsDefaultAccount.execute().onEach { show(it, R.string.default_account_set) }.launchIn(viewModelScope)
            is ProfileEvent.Error -> uiState.value = uiState.value.copy(
                errorQueue = DialogQueue((uiState.value.errorQueue.queue + event.uiComponent).toMutableList())
            )
            is ProfileEvent.OnDismissDialog -> uiState.value = uiState.value.copy(
                errorQueue = DialogQueue(uiState.value.errorQueue.queue.drop(1).toMutableList())
            )
        }
    }

    /** Sends the picture behind [uri] to the bank as the customer's new picture. */
    private fun changePicture(uri: String) {
        // The dialog closes before the conversion, so it is gone even when the uri gives no bitmap
        // and the method returns early with no message.
        uiState.value = uiState.value.copy(showSelectImageOptionDialog = false)
        val bitmap = ImageConverter.uriToBitmap(application, Uri.parse(uri)) ?: return
        val image = ImageConverter.bitmapToString(bitmap, 80)
        viewModelScope.launch {
            // On success the new text and bitmap go into the state at once, so the header changes
            // without a reload; every result then goes to show.
            updateUserProfile.execute(userCache.getCurrentUser().details, image).collect { result ->
                if (result is Resource.Success) uiState.value = uiState.value.copy(imageUri = image, imageBitmap = bitmap)
                show(result, R.string.picture_changed)
            }
        }
    }

    /**
     * Success queues a success dialog through the Error event, so the same queue shows it as shows
     * errors. Failed only copies the result's progress bar state. DialogFailure is left to
     * uiErrorHandler, and whatever component it gives back is queued.
     */
    private fun <T> show(result: Resource<T>, @StringRes done: Int) {
        when (result) {
            is Resource.Success -> onTriggerEvent(ProfileEvent.Error(successDialog(done)))
            is Resource.Failed -> uiState.value = uiState.value.copy(progressBarState = result.progressBarState)
            is Resource.DialogFailure -> uiErrorHandler.handleResponse(result) { onTriggerEvent(ProfileEvent.Error(it)) }
        }
    }
}
