package com.a2a.wallet.interactors.use_case.home.use_case;

// Signature-only placeholder until the class is written.
public class GetDashboard {
    public GetDashboard(Object... args) {
    }
}
