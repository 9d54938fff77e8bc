package register

import com.a2a.wallet.interactors.use_case.register.use_case.RegisterUser
import registration.RegisterOtpUseCase

/** The registration use cases, handed out one by one by the component. */
class RegisterInteractors(@JvmField val registerUser: RegisterUser, @JvmField val registerOtp: RegisterOtpUseCase)
