/*
 * Empty callback that takes a Boolean and ignores it without effect.
 */
package com.a2a.wallet.components.ui.common

private val BaseToggleButtonNoOp: (Boolean) -> Unit = {}
