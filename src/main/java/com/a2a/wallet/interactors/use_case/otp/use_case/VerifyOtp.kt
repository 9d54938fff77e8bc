/*
 * Sends the typed code to the server for checking and emits the reply as raw JSON.
 */
package com.a2a.wallet.interactors.use_case.otp.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.otp.OtpRepository
import com.a2a.wallet.data_source.otp.VerifyOtpRequest
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonObject
import otp.OtpRequest

/** Checks the code typed against the one sent for [otpRequest]; the server refuses wrong and expired codes. */
class VerifyOtp(private val otpRepository: OtpRepository) {
    operator fun invoke(otpCode: String, otpRequest: OtpRequest): Flow<Resource<JsonObject>> = flow {
        // The mobile and utr come from the OtpRequest built by RequestOtp, together with the typed
        // code.
        emitCall({ otpRepository.verifyOtp(VerifyOtpRequest(otpRequest.mobile, otpRequest.utr, otpCode)) })
    }
}
