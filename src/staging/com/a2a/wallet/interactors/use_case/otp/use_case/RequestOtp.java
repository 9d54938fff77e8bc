package com.a2a.wallet.interactors.use_case.otp.use_case;

// Signature-only placeholder until the class is written.
public class RequestOtp {
    public RequestOtp(Object... args) {
    }
}
