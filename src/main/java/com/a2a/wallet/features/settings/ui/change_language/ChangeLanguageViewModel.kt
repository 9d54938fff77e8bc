package com.a2a.wallet.features.settings.ui.change_language

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.settings.ui.successDialog
import core.DialogQueue
import kotlinx.coroutines.launch
import locale.LocaleManager

/** The app's language: a new choice is kept and applied; the current one changes nothing. */
class ChangeLanguageViewModel(
    private val navigator: Navigator,
    private val userPersist: UserPersist,
    application: Application,
) : AndroidViewModel(application) {

    val uiState = mutableStateOf(ChangeLanguageState())

    init {
        viewModelScope.launch { uiState.value = uiState.value.copy(selected = userPersist.getLanguage()) }
    }

    fun onTriggerEvent(event: ChangeLanguageEvent) {
        when (event) {
            is ChangeLanguageEvent.Select -> viewModelScope.launch {
                if (event.code == uiState.value.selected) return@launch
                userPersist.setLanguage(event.code)
                LocaleManager(getApplication()).setLocale(event.code)
                uiState.value = uiState.value.copy(
                    selected = event.code,
                    dialogQueue = DialogQueue((uiState.value.dialogQueue.queue + successDialog(R.string.language_changed)).toMutableList()),
                )
            }

            ChangeLanguageEvent.RemoveHeadFromQueue -> uiState.value = uiState.value.copy(
                dialogQueue = DialogQueue(uiState.value.dialogQueue.queue.drop(1).toMutableList())
            )
        }
    }
}
