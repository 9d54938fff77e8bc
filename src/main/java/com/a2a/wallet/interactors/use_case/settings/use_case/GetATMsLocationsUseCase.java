/*
 * Offers a cold flow of Resource<Unit>, so success carries no location data in the flow itself.
 * GetATMsLocationsBlock works with the locator cache and settings repository it reaches through
 * this instance, and runs again on each collection.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;
import com.a2a.wallet.data_source.settings.cache.locator.LocatorCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class GetATMsLocationsUseCase {
    public final LocatorCache locatorCache;
    public final SettingsRepository settingsRepository;

    public GetATMsLocationsUseCase(LocatorCache locatorCache, SettingsRepository settingsRepository) {
        // Construction fails on a null cache or repository, so the block never sees either as
        // null.
        Intrinsics.checkNotNullParameter(locatorCache, "cache");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.locatorCache = locatorCache;
        this.settingsRepository = settingsRepository;
    }

    public Flow<Resource<kotlin.Unit>> execute() {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new GetATMsLocationsBlock(this));
    }
}
