package com.a2a.wallet.features.settings.ui

import androidx.annotation.StringRes
import com.a2a.bea_wallet.R
import core.DialogContent
import core.UiComponent
import core.UiText

/** The dialog that tells the user a change was made. */
fun successDialog(@StringRes message: Int): UiComponent = UiComponent.QueuedDialog(UiText(resId = R.string.settings_success), DialogContent(UiText(resId = message)))
