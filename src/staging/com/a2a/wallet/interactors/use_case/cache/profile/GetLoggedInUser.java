package com.a2a.wallet.interactors.use_case.cache.profile;

// Signature-only placeholder until the class is written.
public class GetLoggedInUser {
    public GetLoggedInUser(Object... args) {
    }
}
