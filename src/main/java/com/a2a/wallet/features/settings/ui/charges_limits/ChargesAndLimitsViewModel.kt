package com.a2a.wallet.features.settings.ui.charges_limits

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.wallet.menu.WalletCatalog
import com.a2a.wallet.components.ui.navigation.Navigator
import model.KycLimit

/** The limits of each KYC level, from the catalogue. */
data class ChargesAndLimitsState(val limits: List<KycLimit> = WalletCatalog.kycLimits)

class ChargesAndLimitsViewModel(val navigator: Navigator) : ViewModel() {
    val uiState = mutableStateOf(ChargesAndLimitsState())
}
