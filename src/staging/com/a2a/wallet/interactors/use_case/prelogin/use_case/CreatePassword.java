package com.a2a.wallet.interactors.use_case.prelogin.use_case;

// Signature-only placeholder until the class is written.
public class CreatePassword {
    public CreatePassword(Object... args) {
    }
}
