package com.a2a.wallet.data_source.prelogin.forgot_password;

// Signature-only placeholder until the class is written.
public class ForgotPasswordModule_ProvideForgotPasswordRepositoryFactory {
    public ForgotPasswordModule_ProvideForgotPasswordRepositoryFactory(Object... args) {
    }
    public static <T> T provideForgotPasswordRepository(Object... args) {
        return null;
    }
}
