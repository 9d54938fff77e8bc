/*
 * Wraps a PIN change in a cold flow of Resource<Object>, with ChangePinCodeBlock using the
 * settings repository and user cache it reaches through this instance.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class ChangePinCodeUseCase {
    public final SettingsRepository settingsRepository;
    public final UserCache userCache;

    public ChangePinCodeUseCase(SettingsRepository settingsRepository, UserCache userCache) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        this.settingsRepository = settingsRepository;
        this.userCache = userCache;
    }

    public Flow<Resource<Object>> execute(String oldPin, String newPin, String confirmPin) {
        // The argument order differs from execute: new PIN, confirm PIN, this instance, then old
        // PIN. Edits must keep each string in its own slot, because the compiler cannot catch a
        // swap between two Strings.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new ChangePinCodeBlock(newPin, confirmPin, this, oldPin));
    }
}
