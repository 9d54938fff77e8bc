/*
 * Empty zero-argument callback that does nothing when it is invoked.
 */
package com.a2a.wallet.components.ui.common

private val BaseRadioButtonNoOp: () -> Unit = {}
