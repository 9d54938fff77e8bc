package billflows;

// Signature-only placeholder until the class is written.
public class BillCacheFlows {
    public BillCacheFlows(Object... args) {
    }
}
