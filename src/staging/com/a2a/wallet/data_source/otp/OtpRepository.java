package com.a2a.wallet.data_source.otp;

// Signature-only placeholder until the class is written.
public class OtpRepository {
    public OtpRepository(Object... args) {
    }
}
