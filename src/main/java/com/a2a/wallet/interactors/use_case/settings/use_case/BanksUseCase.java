/*
 * Offers a cold flow of Resource values holding a list of LocalBank, built by BanksBlock from the
 * settings repository it reaches through this instance. No argument is needed, and each collection
 * runs the block again.
 */
package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.a2a.wallet.data_source.temp.dto.response.LocalBank;
import core.Resource;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class BanksUseCase {
    public final SettingsRepository settingsRepository;

    public BanksUseCase(SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

    public Flow<Resource<List<LocalBank>>> execute() {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new BanksBlock(this));
    }
}
