package com.a2a.wallet.data_source.transfer;

// Signature-only placeholder until the class is written.
public class TransferModule_ProvideTransferRepositoryFactory {
    public TransferModule_ProvideTransferRepositoryFactory(Object... args) {
    }
    public static <T> T provideTransferRepository(Object... args) {
        return null;
    }
}
