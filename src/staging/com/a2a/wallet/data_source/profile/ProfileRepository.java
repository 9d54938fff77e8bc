package com.a2a.wallet.data_source.profile;

// Signature-only placeholder until the class is written.
public class ProfileRepository {
    public ProfileRepository(Object... args) {
    }
}
