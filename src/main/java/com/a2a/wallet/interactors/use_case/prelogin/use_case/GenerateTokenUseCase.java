/*
 * Produces a cold flow of Resource values holding an AuthenticationResponseBody and takes no
 * input, so the caller supplies nothing per call. GenerateTokenBlock gets this instance and, with
 * it, the splash repository and user persist store.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case;

import com.a2a.wallet.data_source.persist.UserPersist;
import com.a2a.wallet.data_source.prelogin.splash.SplashRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.a2a.wallet.data_source.temp.dto.response.AuthenticationResponseBody;
import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class GenerateTokenUseCase {
    public final SplashRepository splashRepository;
    public final UserPersist userPersist;

    public GenerateTokenUseCase(UserPersist userPersist, SplashRepository splashRepository) {
        // Both checks run before either field is set, so a null argument makes construction throw
        // and no instance is returned.
        Intrinsics.checkNotNullParameter(userPersist, "userPersist");
        Intrinsics.checkNotNullParameter(splashRepository, "splashRepository");
        this.userPersist = userPersist;
        this.splashRepository = splashRepository;
    }

    public Flow<Resource<AuthenticationResponseBody>> execute() {
        return FlowKt.flow((kotlin.jvm.functions.Function2) new GenerateTokenBlock(this));
    }
}
