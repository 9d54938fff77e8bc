package com.a2a.wallet.data_source.otp;

// Signature-only placeholder until the class is written.
public class OtpModule_ProvideOtpRepositoryFactory {
    public OtpModule_ProvideOtpRepositoryFactory(Object... args) {
    }
    public static <T> T provideOtpRepository(Object... args) {
        return null;
    }
}
