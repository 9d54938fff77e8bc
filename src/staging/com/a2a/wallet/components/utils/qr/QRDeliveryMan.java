package com.a2a.wallet.components.utils.qr;

// Signature-only placeholder until the class is written.
public class QRDeliveryMan {
    public QRDeliveryMan(Object... args) {
    }
}
