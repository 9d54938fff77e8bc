package com.a2a.wallet.interactors.use_case.prelogin.use_case;

import com.a2a.wallet.data_source.persist.UserPersist;
import com.a2a.wallet.data_source.prelogin.splash.SplashRepository;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class GenerateTokenUseCase {
    public final SplashRepository splashRepository;
    public final UserPersist userPersist;

    /**
     * Takes userPersist first, the reverse of the order in which the fields are declared.
     */
    public GenerateTokenUseCase(UserPersist userPersist, SplashRepository splashRepository) {
        h_2.f(userPersist, "userPersist");
        h_2.f(splashRepository, "splashRepository");
        this.userPersist = userPersist;
        this.splashRepository = splashRepository;
    }

    /**
     * Takes no input. The block receives only this instance, with its persisted-user store and
     * splash repository.
     */
    public Object execute() {
        return FlowKt.p(new GenerateToken$execute$2(this, null));
    }
}
