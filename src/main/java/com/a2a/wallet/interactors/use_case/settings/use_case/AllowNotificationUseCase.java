/*
 * Wraps turning notifications on or off in a cold flow of Resource<Object>. AllowNotificationBlock
 * gets the token, the flag and this instance, which gives it the settings repository, user cache
 * and user persist store.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.persist.UserPersist;
import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class AllowNotificationUseCase {
    public final SettingsRepository settingsRepository;
    public final UserCache userCache;
    public final UserPersist userPersist;

    public AllowNotificationUseCase(UserPersist userPersist, SettingsRepository settingsRepository, UserCache userCache) {
        Intrinsics.checkNotNullParameter(userPersist, "userPersist");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        this.userPersist = userPersist;
        this.settingsRepository = settingsRepository;
        this.userCache = userCache;
    }

    public Flow<Resource<Object>> execute(boolean enabled, String token) {
        // The block takes the token before the flag, the reverse of execute's parameter order.
        // Both are passed unchanged and unchecked.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new AllowNotificationBlock(this, token, enabled));
    }
}
