/*
 * Wraps a password change in a cold flow of Resource<Object>, with ChangePasswordBlock reaching
 * the settings repository and user cache through this instance.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class ChangePasswordUseCase {
    public final SettingsRepository settingsRepository;
    public final UserCache userCache;

    public ChangePasswordUseCase(SettingsRepository settingsRepository, UserCache userCache) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        this.settingsRepository = settingsRepository;
        this.userCache = userCache;
    }

    public Flow<Resource<Object>> execute(String oldPassword, String newPassword, String confirmPassword) {
        // The block takes the new, confirm, then old password, not execute's old, new, confirm
        // order. Since all three are String, swapping two would compile and silently mix them up.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new ChangePasswordBlock(newPassword, confirmPassword, oldPassword, this));
    }
}
