package com.a2a.wallet.data_source.register;

// Signature-only placeholder until the class is written.
public class RegisterModule_ProvideRegisterRepositoryFactory {
    public RegisterModule_ProvideRegisterRepositoryFactory(Object... args) {
    }
    public static <T> T provideRegisterRepository(Object... args) {
        return null;
    }
}
