package otp

import kotlinx.serialization.Serializable

/** What the OTP screen needs: the transaction reference, code length, time limit and mobile. */
@Serializable
data class OtpRequest(
    val utr: String,
    val codeLength: Int,
    val timeoutSeconds: Int,
    val mobile: String,
    val isResend: Boolean = false,
) {
    /** Java callers: each set bit of [mask] gives that parameter its default. */
    constructor(utr: String, codeLength: Int, timeoutSeconds: Int, mobile: String, isResend: Boolean, mask: Int) :
        this(utr, codeLength, timeoutSeconds, mobile, if (mask and 16 != 0) false else isResend)
}
