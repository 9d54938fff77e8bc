package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.SettingsRepository;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class BanksUseCase {
    public final SettingsRepository settingsRepository;

    public BanksUseCase(SettingsRepository settingsRepository) {
        h_2.f(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

    public Object execute() {
        // Takes no input. The block gets only this instance and its settings repository.
        return FlowKt.p(new BanksUseCase$execute$2(this, null));
    }
}
