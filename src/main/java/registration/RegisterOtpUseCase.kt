package registration

import com.a2a.wallet.data_source.otp.OtpRepository
import com.a2a.wallet.data_source.register.RegisterRepository

/** Registration's one-time-password use case, as the component builds it; nothing calls it. */
class RegisterOtpUseCase(private val registerRepository: RegisterRepository, private val otpRepository: OtpRepository)
