package profile

import com.a2a.wallet.interactors.use_case.profile.use_case.UpdateUserProfile

/** The profile use case shared by the profile screens, handed out by the component. */
class ProfileInteractors(@JvmField val updateUserProfile: UpdateUserProfile)
