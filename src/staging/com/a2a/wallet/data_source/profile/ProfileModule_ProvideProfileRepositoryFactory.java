package com.a2a.wallet.data_source.profile;

// Signature-only placeholder until the class is written.
public class ProfileModule_ProvideProfileRepositoryFactory {
    public ProfileModule_ProvideProfileRepositoryFactory(Object... args) {
    }
    public static <T> T provideProfileRepository(Object... args) {
        return null;
    }
}
