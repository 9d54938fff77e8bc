package com.a2a.wallet.interactors.use_case.home.use_case;

// Signature-only placeholder until the class is written.
public class GetNotifications {
    public GetNotifications(Object... args) {
    }
}
