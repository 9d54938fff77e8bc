/*
 * Passes typed text to onAccepted only if it fits within maxLength and holds at most one dot.
 */
package com.a2a.wallet.components.ui.common

import android.text.TextUtils

private class AdvancedEditTextFilter(
    private val maxLength: Int,
    private val onAccepted: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.length <= maxLength) {
            val containsMoreThanOneDot = input.filter { it == '.' }.length > 1
            // Digit-only text never contains a dot, so "12.5" passes, while "1.2.3" is dropped
            // without calling onAccepted.
            if (TextUtils.isDigitsOnly(input) || !containsMoreThanOneDot) {
                onAccepted(input)
            }
        }
    }
}
