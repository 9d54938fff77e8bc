package com.a2a.wallet.data_source.beneficiary;

// Signature-only placeholder until the class is written.
public class BeneficiaryModule {
    public BeneficiaryModule(Object... args) {
    }
}
