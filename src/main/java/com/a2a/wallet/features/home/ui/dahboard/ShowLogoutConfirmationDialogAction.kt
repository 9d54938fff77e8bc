/*
 * Singleton action whose invoke does nothing and returns Unit.
 */
package com.a2a.wallet.features.home.ui.dahboard

internal data object ShowLogoutConfirmationDialogAction : () -> Unit {
    override fun invoke() = Unit
}
