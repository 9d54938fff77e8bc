package com.a2a.wallet.data_source.beneficiary;

// Signature-only placeholder until the class is written.
public class BeneficiaryModule_ProvideBeneficiaryRepositoryFactory {
    public BeneficiaryModule_ProvideBeneficiaryRepositoryFactory(Object... args) {
    }
    public static <T> T provideBeneficiaryRepository(Object... args) {
        return null;
    }
}
