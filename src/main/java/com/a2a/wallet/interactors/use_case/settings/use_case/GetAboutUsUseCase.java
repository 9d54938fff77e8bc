/*
 * Offers a cold flow of Resource values holding a String. GetAboutUsBlock gets this instance and,
 * through it, both the settings repository and the settings cache, and runs only when the flow is
 * collected.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.SettingsCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class GetAboutUsUseCase {
    public final SettingsCache settingsCache;
    public final SettingsRepository settingsRepository;

    public GetAboutUsUseCase(SettingsRepository settingsRepository, SettingsCache settingsCache) {
        // Construction throws on a null repository or cache.
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(settingsCache, "cache");
        this.settingsRepository = settingsRepository;
        this.settingsCache = settingsCache;
    }

    public Flow<Resource<String>> execute() {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new GetAboutUsBlock(this));
    }
}
