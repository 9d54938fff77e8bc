/*
 * Fetches settings for one LockupName as a cold flow of Resource values holding a
 * SettingsResponseBody. LookupBlock gets the name and this instance, from which it reaches the
 * settings repository, and it runs on each collection.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.LockupName;
import com.a2a.wallet.data_source.settings.SettingsRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody;
import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class LookupUseCase {
    public final SettingsRepository settingsRepository;

    public LookupUseCase(SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

    public Flow<Resource<SettingsResponseBody>> execute(LockupName lockupName) {
        // The name is passed on as given, with no null check here.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new LookupBlock(this, lockupName));
    }
}
