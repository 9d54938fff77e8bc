package otp;

// Signature-only placeholder until the class is written.
public class OtpInteractors {
    public OtpInteractors(Object... args) {
    }
    public com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp requestOtp;
    public com.a2a.wallet.interactors.use_case.otp.use_case.VerifyOtp verifyOtp;
}
