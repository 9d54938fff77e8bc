package com.a2a.wallet.data_source.transfer;

// Signature-only placeholder until the class is written.
public class TransferModule {
    public TransferModule(Object... args) {
    }
}
