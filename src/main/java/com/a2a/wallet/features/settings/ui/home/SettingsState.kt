/*
 * Declares the settings rows, the state of the settings screen built on them, and the events that
 * screen sends. The state is immutable. Its default items list fixes the order the rows appear in,
 * and each row carries navigation arguments that are passed on unchanged when it is opened.
 */
package com.a2a.wallet.features.settings.ui.home

import androidx.annotation.StringRes
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.features.settings.ui.change_pin.FORGOT_PIN
import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/** A row of the settings list: its title and the screen it opens, with that screen's arguments. */
class SettingsItem(@StringRes val title: Int, val screen: Screen, val arguments: List<String> = emptyList())

/**
 * The two change rows pass the string "true" as their argument and the Forgot PIN row passes none;
 * the view model hands these to the navigator as they stand.
 */
data class SettingsState(
    val items: List<SettingsItem> = listOf(
        SettingsItem(R.string.change_password, Screen.Settings.ChangePassword, listOf("true")),
        SettingsItem(R.string.change_pin, Screen.Settings.ChangePIN, listOf("true")),
        SettingsItem(R.string.forgot_pin, Screen.Settings.ForgetPin),
        SettingsItem(R.string.language, Screen.Settings.Language),
        SettingsItem(R.string.biometric_login, Screen.Settings.BiometricsAndPin),
        SettingsItem(R.string.second_factor, Screen.Settings.SecondFactor),
        SettingsItem(R.string.locations, Screen.Settings.Locations),
        SettingsItem(R.string.charges_and_limits, Screen.Settings.ChargesAndLimits),
        SettingsItem(R.string.tutorial, Screen.Settings.HelpCenter),
        SettingsItem(R.string.terms_and_conditions, Screen.Settings.TermsAndConditions),
        SettingsItem(R.string.privacy_policy, Screen.Settings.PrivacyPolicy),
        SettingsItem(R.string.contact_us, Screen.Settings.CustomerService),
        SettingsItem(R.string.about_us, Screen.Settings.BuildInformation),
    ),
    val locationServices: Boolean = false,
    val progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val dialogQueue: DialogQueue = DialogQueue(ArrayList()),
)

sealed class SettingsEvent {
    /**
     * Opens the row's screen with the row's own arguments.
     */
    data class Open(val item: SettingsItem) : SettingsEvent()
    data class LocationServicesChanged(val enabled: Boolean) : SettingsEvent()
    /**
     * Queues a dialog at the back of the dialog queue.
     */
    data class Error(val uiComponent: UiComponent) : SettingsEvent()
    object RemoveHeadFromQueue : SettingsEvent()
}
