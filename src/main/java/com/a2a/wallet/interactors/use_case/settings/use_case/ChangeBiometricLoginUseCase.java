package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.persist.UserPersist;
import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class ChangeBiometricLoginUseCase {
    public final SettingsRepository settingsRepository;
    public final UserCache userCache;
    public final UserPersist userPersist;

    /**
     * The order is userPersist, userCache, settingsRepository, unlike AllowNotificationUseCase,
     * which takes the repository second.
     */
    public ChangeBiometricLoginUseCase(UserPersist userPersist, UserCache userCache, SettingsRepository settingsRepository) {
        h_2.f(userPersist, "userPersist");
        h_2.f(userCache, "userCache");
        h_2.f(settingsRepository, "settingsRepository");
        this.userPersist = userPersist;
        this.userCache = userCache;
        this.settingsRepository = settingsRepository;
    }

    public Object execute(boolean enabled) {
        // The flag goes to the block as given, so enabling and disabling take the same path here.
        return FlowKt.p(new ChangeBiometricLogin$execute$2(this, enabled, null));
    }
}
