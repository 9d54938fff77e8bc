package com.a2a.wallet.interactors.use_case.beneficiary.use_case;

// Signature-only placeholder until the class is written.
public class GetBeneficiaries {
    public GetBeneficiaries(Object... args) {
    }
}
