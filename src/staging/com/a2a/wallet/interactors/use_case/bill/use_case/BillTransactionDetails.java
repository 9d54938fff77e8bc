package com.a2a.wallet.interactors.use_case.bill.use_case;

// Signature-only placeholder until the class is written.
public class BillTransactionDetails {
    public BillTransactionDetails(Object... args) {
    }
}
