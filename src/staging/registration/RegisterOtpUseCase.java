package registration;

// Signature-only placeholder until the class is written.
public class RegisterOtpUseCase {
    public RegisterOtpUseCase(Object... args) {
    }
}
