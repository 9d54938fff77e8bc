package com.a2a.wallet.interactors.use_case.home.use_case;

// Signature-only placeholder until the class is written.
public class GenerateQRCode {
    public GenerateQRCode(Object... args) {
    }
}
