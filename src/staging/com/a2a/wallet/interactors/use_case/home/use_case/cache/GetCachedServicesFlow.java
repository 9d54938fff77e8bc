package com.a2a.wallet.interactors.use_case.home.use_case.cache;

// Signature-only placeholder until the class is written.
public class GetCachedServicesFlow {
    public GetCachedServicesFlow(Object... args) {
    }
}
