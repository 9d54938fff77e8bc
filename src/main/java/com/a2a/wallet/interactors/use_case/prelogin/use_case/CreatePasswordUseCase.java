/*
 * Wraps creating a password for a mobile number in a cold flow of Resource values holding a
 * JsonObject, with isMerchant passed as given. CreatePasswordBlock reaches the forgot-password
 * repository through this instance and runs on each collection.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case;

import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.JsonObject;

import core.Resource;

import kotlin.jvm.internal.Intrinsics;

public class CreatePasswordUseCase {
    public final ForgotPasswordRepository forgotPasswordRepository;

    public CreatePasswordUseCase(ForgotPasswordRepository forgotPasswordRepository) {
        // A null repository fails here, at construction, rather than later when the flow is
        // collected.
        Intrinsics.checkNotNullParameter(forgotPasswordRepository, "forgotPasswordRepository");
        this.forgotPasswordRepository = forgotPasswordRepository;
    }

    public Flow<Resource<JsonObject>> execute(String mobile, String password, boolean isMerchant) {
        // The block takes mobile, password, isMerchant, in execute's order. Keep the two aligned
        // when editing.
        return FlowKt.flow((kotlin.jvm.functions.Function2) new CreatePasswordBlock(this, mobile, password, isMerchant));
    }
}
