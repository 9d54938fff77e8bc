/*
 * Edits the signed-in user's e-mail and address and sends them to UpdateUserProfile. initialize
 * loads the user once and fills the fields, and save needs that user to be loaded. A success sets
 * saved and queues a confirmation, so closing it through dismissDialog also closes the screen.
 * Failures either show on the progress bar, send the user home, or queue their own dialog.
 */
package com.a2a.wallet.features.profile.ui.edit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.domain.User
import com.a2a.wallet.features.settings.ui.successDialog
import com.a2a.wallet.interactors.use_case.cache.profile.GetLoggedInUser
import com.a2a.wallet.interactors.use_case.profile.use_case.UpdateUserProfile
import core.DialogQueue
import core.ProgressBarState
import core.Resource
import core.TextFieldState
import core.UiComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import validation.isValidEmail

/** The customer's e-mail and address, changed with the bank. */
class EditProfileViewModel(
    private val getLoggedInUser: GetLoggedInUser,
    private val updateUserProfile: UpdateUserProfile,
    private val navigator: Navigator,
) : ViewModel() {

    val email = mutableStateOf(TextFieldState(labelRes = R.string.email))
    val address = mutableStateOf(TextFieldState(labelRes = R.string.address))
    val progressBarState = mutableStateOf<ProgressBarState>(ProgressBarState.ProgressBarIdle)
    val dialogQueue = mutableStateOf(DialogQueue(ArrayList()))

    /**
     * This is the user as loaded by initialize. save copies its details, so any fields other than
     * e-mail and address are sent back unchanged.
     */
    private var user: User? = null
    /**
     * Set only on a successful save. From then on, any dismissal also navigates away.
     */
    private var saved = false

    /** Fills the fields with the signed-in user's. */
    fun initialize() {
        viewModelScope.launch {
            // Only the first emitted user is taken, so later changes to the stored user do not
            // refill the fields.
            val current = getLoggedInUser().first().also { user = it }
            email.value = email.value.copy(text = current.details.email)
            address.value = address.value.copy(text = current.details.address)
        }
    }

    fun onEmailChange(text: String) {
        email.value = email.value.copy(text = text, isError = false)
    }

    fun onAddressChange(text: String) {
        address.value = address.value.copy(text = text)
    }

    /** A blank e-mail is kept blank; another must be an address. */
    fun save() {
        // Until initialize has loaded the user, saving returns without a message or a request.
        val current = user ?: return
        val mail = email.value.text.trim()
        // An empty e-mail passes and is saved as empty. Anything else must pass isValidEmail; for
        // example, "a@b" is checked, while "  " becomes "" and is not.
        if (mail.isNotBlank() && !isValidEmail(mail)) {
            email.value = email.value.copy(isError = true, errorRes = R.string.email_not_valid)
            return
        }
        // Both values are trimmed before sending, but the fields keep what was typed.
        updateUserProfile.execute(current.details.copy(email = mail, address = address.value.text.trim())).onEach { result ->
            when (result) {
                is Resource.Success -> { saved = true; show(successDialog(R.string.profile_saved)) }
                is Resource.Failed -> progressBarState.value = result.progressBarState
                is Resource.DialogFailure -> if (result.navigateHome) navigator.navigateHome() else show(result.uiComponent)
            }
        }.launchIn(viewModelScope)
    }

    private fun show(dialog: UiComponent) {
        // A new queue object is built each time, so the state always changes. For example, [A]
        // plus B gives [A, B], and the next dismissal leaves [B].
        dialogQueue.value = DialogQueue((dialogQueue.value.queue + dialog).toMutableList())
    }

    /** Closes the dialog shown; once the profile is saved, the screen closes too. */
    fun dismissDialog() {
        dialogQueue.value = DialogQueue(dialogQueue.value.queue.drop(1).toMutableList())
        // Dismissing any dialog after a successful save, not only the confirmation, navigates
        // away.
        if (saved) navigator.navigate()
    }
}
