/*
 * Empty callback that takes a String and ignores it, doing nothing.
 */
package com.a2a.wallet.components.ui.common

private val AdvancedEditTextWithIconNoOp: (String) -> Unit = {}
