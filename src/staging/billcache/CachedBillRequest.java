package billcache;

// Signature-only placeholder until the class is written.
public class CachedBillRequest {
    public CachedBillRequest(Object... args) {
    }
}
