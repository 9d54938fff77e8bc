package homecache;

// Signature-only placeholder until the class is written.
public class HomeCacheInteractors {
    public HomeCacheInteractors(Object... args) {
    }
}
