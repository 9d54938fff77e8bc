package bills;

// Signature-only placeholder until the class is written.
public class BillsInteractors {
    public BillsInteractors(Object... args) {
    }
    public com.a2a.wallet.interactors.use_case.bill.use_case.one_time_payment.GetBillers getBillers;
}
