/*
 * Empty callback that receives a String and discards it without effect.
 */
package com.a2a.wallet.components.ui.common

private val BaseDatePickerNoOp: (String) -> Unit = {}
