package credentials;

// Signature-only placeholder until the class is written.
public class UserCredentialsManager {
    public UserCredentialsManager(Object... args) {
    }
}
