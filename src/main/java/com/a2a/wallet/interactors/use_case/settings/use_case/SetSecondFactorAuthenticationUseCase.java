/*
 * Wraps turning second-factor authentication on or off in a cold flow of Resource<Object>.
 * SetSecondFactorAuthenticationBlock gets the flag and this instance, with its settings
 * repository, user cache and user persist store, and runs only once the flow is collected.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.persist.UserPersist;
import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class SetSecondFactorAuthenticationUseCase {
    public final SettingsRepository settingsRepository;
    public final UserCache userCache;
    public final UserPersist userPersist;

    /**
     * The parameter order is persist store, cache, then repository, the same as the biometric
     * login use case, so the two can be built the same way.
     */
    public SetSecondFactorAuthenticationUseCase(UserPersist userPersist, UserCache userCache, SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(userPersist, "userPersist");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.userPersist = userPersist;
        this.userCache = userCache;
        this.settingsRepository = settingsRepository;
    }

    public Flow<Resource<Object>> execute(boolean enabled) {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new SetSecondFactorAuthenticationBlock(this, enabled));
    }
}
