package homecache;

// Signature-only placeholder until the class is written.
public class TransactionCacheQuery {
    public TransactionCacheQuery(Object... args) {
    }
}
