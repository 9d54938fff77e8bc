/*
 * Validates a RegisterEntity through a cold flow of Resource values holding a
 * ValidateRegisterResponse. The static execute takes the use case as its first argument plus a
 * default mask. It resolves the SMS flag and hands it, with the instance and entity, to
 * ValidateRegisterBlock, which reaches the register repository through the instance.
 */
package com.a2a.wallet.interactors.use_case.register.use_case;

import com.a2a.wallet.data_source.register.RegisterRepository;
import com.a2a.wallet.domain.RegisterEntity;

import java.util.Objects;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.a2a.wallet.data_source.register.dto.ValidateRegisterResponse;
import core.Resource;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public class ValidateRegisterUseCase {
    public final RegisterRepository registerRepository;

    // Bit 2 of the mask means shouldRequestSms was not given and defaults to false.
    public static Flow<Resource<ValidateRegisterResponse>> execute(ValidateRegisterUseCase useCase, RegisterEntity entity,
                                 boolean shouldRequestSms, Continuation continuation, int mask) {
        // For example, mask 2 with shouldRequestSms true gives false, while mask 0 keeps true; no
        // other bit changes the result.
        boolean requestSms = (mask & 2) != 0 ? false : shouldRequestSms;
        // A null use case throws here, before any flow is built.
        Objects.requireNonNull(useCase);
        return FlowKt.flow((kotlin.jvm.functions.Function2) new ValidateRegisterBlock(requestSms, useCase, entity));
    }

    public ValidateRegisterUseCase(RegisterRepository registerRepository) {
        Intrinsics.checkNotNullParameter(registerRepository, "registerRepository");
        this.registerRepository = registerRepository;
    }
}
