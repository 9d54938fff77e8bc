package com.a2a.wallet.features.settings.ui.biometric

import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.settings.ui.SwitchViewModel
import com.a2a.wallet.interactors.use_case.settings.use_case.ChangeBiometricLogin
import ui.navigation.NavigationViewModel

/** Logging in by fingerprint: the switch shows the kept setting and changes it with the bank. */
class BiometricViewModel(
    private val navigator: Navigator,
    private val userPersist: UserPersist,
    private val changeBiometricLogin: ChangeBiometricLogin,
    uiErrorHandler: NavigationViewModel,
) : SwitchViewModel(userPersist.getBiometricAuthenticationFlow(), changeBiometricLogin::execute, uiErrorHandler)
