package com.a2a.wallet.features.register.ui.components;

// Signature-only placeholder until the class is written.
public class RegisterDeliveryMan {
    public RegisterDeliveryMan(Object... args) {
    }
}
