/*
 * Zero-argument callback with an empty body that does nothing.
 */
package com.a2a.wallet.components.ui.common

private val RingRadioButtonNoOp: () -> Unit = {}
