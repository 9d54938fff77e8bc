/*
 * Zero-argument callback whose body is empty, so invoking it does nothing.
 */
package com.a2a.wallet.components.ui.common

private val BaseInputWithIconNoOp: () -> Unit = {}
