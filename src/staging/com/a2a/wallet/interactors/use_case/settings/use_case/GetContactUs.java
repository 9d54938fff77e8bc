package com.a2a.wallet.interactors.use_case.settings.use_case;

// Signature-only placeholder until the class is written.
public class GetContactUs {
    public GetContactUs(Object... args) {
    }
}
