package register;

// Signature-only placeholder until the class is written.
public class RegisterInteractors {
    public RegisterInteractors(Object... args) {
    }
    public com.a2a.wallet.interactors.use_case.register.use_case.RegisterUser registerUser;
}
