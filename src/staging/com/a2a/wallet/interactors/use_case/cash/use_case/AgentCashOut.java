package com.a2a.wallet.interactors.use_case.cash.use_case;

// Signature-only placeholder until the class is written.
public class AgentCashOut {
    public AgentCashOut(Object... args) {
    }
}
