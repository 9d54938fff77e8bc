package com.a2a.wallet.features.settings.ui.second_factor

import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.features.settings.ui.SwitchViewModel
import com.a2a.wallet.interactors.use_case.settings.use_case.SetSecondFactorAuthentication
import ui.navigation.NavigationViewModel

/** The second factor (confirming payments): the switch shows the kept setting and changes it with the bank. */
class SecondFactorViewModel(
    private val navigator: Navigator,
    private val authenticator: Authenticator,
    private val setSecondFactorAuthentication: SetSecondFactorAuthentication,
    private val userPersist: UserPersist,
    uiErrorHandler: NavigationViewModel,
) : SwitchViewModel(userPersist.getTwoFactorAuthenticationFlow(), setSecondFactorAuthentication::execute, uiErrorHandler)
