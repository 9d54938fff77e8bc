package com.a2a.wallet.interactors.use_case.transfer.use_case;

// Signature-only placeholder until the class is written.
public class Transfer {
    public Transfer(Object... args) {
    }
}
