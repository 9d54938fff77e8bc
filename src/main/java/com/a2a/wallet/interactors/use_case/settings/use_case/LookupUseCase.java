package com.a2a.wallet.interactors.use_case.settings.use_case;

import com.a2a.wallet.data_source.settings.LockupName;
import com.a2a.wallet.data_source.settings.SettingsRepository;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class LookupUseCase {
    public final SettingsRepository settingsRepository;

    public LookupUseCase(SettingsRepository settingsRepository) {
        h_2.f(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
    }

    /**
     * The LockupName goes to the block unchecked, so a null value is not rejected here.
     */
    public Object execute(LockupName lockupName) {
        return FlowKt.p(new Lookup$execute$2(this, lockupName, null));
    }
}
