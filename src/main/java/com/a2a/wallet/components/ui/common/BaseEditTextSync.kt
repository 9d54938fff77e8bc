/*
 * Copies the current text of textFieldState into value, replacing what it held.
 */
package com.a2a.wallet.components.ui.common

import androidx.compose.runtime.MutableState
import core.TextFieldState

internal suspend fun syncBaseEditText(
    value: MutableState<String>,
    textFieldState: TextFieldState
) {
    value.value = textFieldState.text
}
