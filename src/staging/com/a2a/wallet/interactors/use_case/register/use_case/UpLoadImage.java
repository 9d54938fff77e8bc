package com.a2a.wallet.interactors.use_case.register.use_case;

// Signature-only placeholder until the class is written.
public class UpLoadImage {
    public UpLoadImage(Object... args) {
    }
}
