/*
 * Wraps setting a new PIN in a cold flow of Resource values holding a JsonObject.
 * CreateNewPinBlock gets both PIN strings and this instance, from which it can reach the
 * forgot-password repository and user cache. Its work starts only when the flow is collected.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case;

import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordRepository;
import com.a2a.wallet.data_source.settings.cache.user.UserCache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.JsonObject;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class CreateNewPinUseCase {
    public final ForgotPasswordRepository forgotPasswordRepository;
    public final UserCache userCache;

    public CreateNewPinUseCase(ForgotPasswordRepository forgotPasswordRepository, UserCache userCache) {
        // Throws at construction on a null repository or cache, so the fields the block reads
        // through this instance are never null.
        Intrinsics.checkNotNullParameter(forgotPasswordRepository, "forgetPasswordRepository");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        this.forgotPasswordRepository = forgotPasswordRepository;
        this.userCache = userCache;
    }

    public Flow<Resource<JsonObject>> execute(String pin, String confirmPin) {
        // The block takes pin and confirmPin ahead of this. Neither
        // string is checked here, so they are not compared at this point.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new CreateNewPinBlock(pin, confirmPin, this));
    }
}
