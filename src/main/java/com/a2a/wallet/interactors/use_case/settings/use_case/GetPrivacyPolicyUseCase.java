/*
 * Has the same shape as the about-us use case: a cold flow of Resource values holding a String.
 * GetPrivacyPolicyBlock reaches the settings repository and settings cache through this instance
 * and runs once per collection.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.SettingsCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class GetPrivacyPolicyUseCase {
    public final SettingsCache settingsCache;
    public final SettingsRepository settingsRepository;

    public GetPrivacyPolicyUseCase(SettingsRepository settingsRepository, SettingsCache settingsCache) {
        // Construction throws on a null repository or cache.
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(settingsCache, "cache");
        this.settingsRepository = settingsRepository;
        this.settingsCache = settingsCache;
    }

    public Flow<Resource<String>> execute() {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new GetPrivacyPolicyBlock(this));
    }
}
