package com.a2a.wallet.data_source.cash;

// Signature-only placeholder until the class is written.
public class CashModule {
    public CashModule(Object... args) {
    }
}
