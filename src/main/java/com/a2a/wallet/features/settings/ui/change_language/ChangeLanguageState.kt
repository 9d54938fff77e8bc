package com.a2a.wallet.features.settings.ui.change_language

import androidx.annotation.StringRes
import com.a2a.bea_wallet.R
import core.DialogQueue

/** A language the app offers: its code and its name. */
class Language(val code: String, @StringRes val name: Int)

data class ChangeLanguageState(
    val languages: List<Language> = listOf(
        Language("en", R.string.english),
        Language("ar", R.string.arabic),
        Language("fr", R.string.french),
    ),
    val selected: String = "",
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class ChangeLanguageEvent {
    data class Select(val code: String) : ChangeLanguageEvent()
    object RemoveHeadFromQueue : ChangeLanguageEvent()
}
