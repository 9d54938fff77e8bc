package cash;

// Signature-only placeholder until the class is written.
public class CashInteractors {
    public CashInteractors(Object... args) {
    }
    public com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashIn atmCashIn;
    public com.a2a.wallet.interactors.use_case.cash.use_case.ATMCashOut atmCashOut;
    public com.a2a.wallet.interactors.use_case.cash.use_case.AgentCashOut agentCashOut;
}
