/*
 * Zero-argument callback that does nothing when invoked, usable as an empty action.
 */
package com.a2a.wallet.components.ui.common

private val AdvancedEditTextNoOpAction: () -> Unit = {}
