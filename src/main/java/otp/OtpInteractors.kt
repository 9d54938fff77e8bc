package otp

import com.a2a.wallet.interactors.use_case.otp.use_case.RequestOtp
import com.a2a.wallet.interactors.use_case.otp.use_case.VerifyOtp

/** The OTP use cases, handed out one by one by the component. */
class OtpInteractors(@JvmField val requestOtp: RequestOtp, @JvmField val verifyOtp: VerifyOtp)
