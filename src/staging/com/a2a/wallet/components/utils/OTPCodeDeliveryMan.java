package com.a2a.wallet.components.utils;

// Signature-only placeholder until the class is written.
public class OTPCodeDeliveryMan {
    public OTPCodeDeliveryMan(Object... args) {
    }
}
