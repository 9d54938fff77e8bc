package profile;

// Signature-only placeholder until the class is written.
public class ProfileInteractors {
    public ProfileInteractors(Object... args) {
    }
    public com.a2a.wallet.interactors.use_case.profile.use_case.UpdateUserProfile updateUserProfile;
}
