package com.a2a.wallet.data_source.bill;

// Signature-only placeholder until the class is written.
public class BillRepository {
    public BillRepository(Object... args) {
    }
}
