package com.a2a.wallet.data_source.register;

// Signature-only placeholder until the class is written.
public class RegisterModule {
    public RegisterModule(Object... args) {
    }
}
