package com.a2a.wallet.data_source.cash;

// Signature-only placeholder until the class is written.
public class CashModule_ProvideCashRepositoryFactory {
    public CashModule_ProvideCashRepositoryFactory(Object... args) {
    }
    public static <T> T provideCashRepository(Object... args) {
        return null;
    }
}
