package com.a2a.wallet.interactors.use_case.profile.use_case;

// Signature-only placeholder until the class is written.
public class UpdateUserProfile {
    public UpdateUserProfile(Object... args) {
    }
}
