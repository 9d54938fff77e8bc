package com.a2a.wallet.interactors.use_case.beneficiary.use_case;

// Signature-only placeholder until the class is written.
public class GetBeneficiaries {
    public GetBeneficiaries(Object... args) {
    }
    public kotlinx.coroutines.flow.Flow<Object> invoke() {
        return kotlinx.coroutines.flow.FlowKt.emptyFlow();
    }
}
