/*
 * Keeps the transfer home screen's state as observable Compose state, filled once at creation with
 * the catalog's transfer screens.
 */
package com.a2a.wallet.features.transfer.ui.home

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import com.a2a.wallet.components.ui.navigation.Navigator
import app.wallet.menu.WalletCatalog
import transfer.TransferState

class TransferViewModel(
    val navigator: Navigator,
    application: Application,
) : AndroidViewModel(application) {

    val state = mutableStateOf(TransferState())

    init {
        // The copy replaces only the list and keeps the other fields at their defaults.
        state.value = state.value.copy(transfers = WalletCatalog.transferScreens)
    }
}
