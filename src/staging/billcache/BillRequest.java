package billcache;

// Signature-only placeholder until the class is written.
public class BillRequest {
    public BillRequest(Object... args) {
    }
}
