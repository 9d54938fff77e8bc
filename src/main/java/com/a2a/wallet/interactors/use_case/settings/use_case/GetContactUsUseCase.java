/*
 * Offers a cold flow of Resource values holding a String, built by GetContactUsBlock from the
 * settings repository it reaches through this instance. Unlike the about-us and privacy-policy use
 * cases, it holds no settings cache.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class GetContactUsUseCase {
    public final SettingsRepository settingsRepository;

    public GetContactUsUseCase(SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

    public Flow<Resource<String>> execute() {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new GetContactUsBlock(this));
    }
}
