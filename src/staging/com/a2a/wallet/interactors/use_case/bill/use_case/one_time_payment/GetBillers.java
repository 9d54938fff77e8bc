package com.a2a.wallet.interactors.use_case.bill.use_case.one_time_payment;

// Signature-only placeholder until the class is written.
public class GetBillers {
    public GetBillers(Object... args) {
    }
}
