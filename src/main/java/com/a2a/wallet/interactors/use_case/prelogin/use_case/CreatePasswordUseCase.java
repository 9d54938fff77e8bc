package com.a2a.wallet.interactors.use_case.prelogin.use_case;

import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordRepository;

import kotlinx.coroutines.flow.FlowKt;

import wd.h_2;

public final class CreatePasswordUseCase {
    public final ForgotPasswordRepository forgotPasswordRepository;

    public CreatePasswordUseCase(ForgotPasswordRepository forgotPasswordRepository) {
        h_2.f(forgotPasswordRepository, "forgotPasswordRepository");
        this.forgotPasswordRepository = forgotPasswordRepository;
    }

    public Object execute(String password, String confirmPassword, boolean isReset) {
        // The block takes isReset, password, confirmPassword, which is not the order of execute's
        // parameters. Keep the two aligned when editing.
        return FlowKt.p(new CreatePassword$execute$2(this, isReset, password, confirmPassword, null));
    }
}
