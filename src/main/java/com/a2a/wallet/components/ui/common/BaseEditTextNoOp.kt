/*
 * Empty callback taking a String that performs no work when called.
 */
package com.a2a.wallet.components.ui.common

private val BaseEditTextNoOp: (String) -> Unit = {}
