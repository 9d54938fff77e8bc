package com.a2a.wallet.data_source.prelogin.forgot_password;

// Signature-only placeholder until the class is written.
public class ForgotPasswordModule {
    public ForgotPasswordModule(Object... args) {
    }
}
