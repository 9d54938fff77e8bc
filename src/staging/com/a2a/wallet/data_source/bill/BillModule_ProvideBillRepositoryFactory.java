package com.a2a.wallet.data_source.bill;

// Signature-only placeholder until the class is written.
public class BillModule_ProvideBillRepositoryFactory {
    public BillModule_ProvideBillRepositoryFactory(Object... args) {
    }
    public static <T> T provideBillRepository(Object... args) {
        return null;
    }
}
