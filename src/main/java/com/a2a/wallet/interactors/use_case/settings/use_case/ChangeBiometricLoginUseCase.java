/*
 * Wraps switching biometric login on or off in a cold flow of Resource<Object>.
 * ChangeBiometricLoginBlock receives the flag and this instance, and so the settings repository,
 * user cache and user persist store, and it runs only when the flow is collected.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.persist.UserPersist;
import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class ChangeBiometricLoginUseCase {
    public final SettingsRepository settingsRepository;
    public final UserCache userCache;
    public final UserPersist userPersist;

    /**
     * All three dependencies are checked in parameter order before any is stored, so any null
     * argument makes construction fail.
     */
    public ChangeBiometricLoginUseCase(UserPersist userPersist, UserCache userCache, SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(userPersist, "userPersist");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.userPersist = userPersist;
        this.userCache = userCache;
        this.settingsRepository = settingsRepository;
    }

    public Flow<Resource<Object>> execute(boolean enabled) {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new ChangeBiometricLoginBlock(this, enabled));
    }
}
