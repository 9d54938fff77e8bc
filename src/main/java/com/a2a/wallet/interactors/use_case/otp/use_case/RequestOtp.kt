/*
 * Requests an OTP from the server and turns the reply into the OtpRequest that the verification
 * step later needs.
 */
package com.a2a.wallet.interactors.use_case.otp.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.otp.OtpRepository
import com.a2a.wallet.data_source.otp.OtpRequestBody
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.OtpBody
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import otp.OtpRequest

/**
 * Has a code sent to [mobile] (the signed-in user's when blank; [isResend] marks a resend). Success
 * carries what the OTP screen needs.
 */
class RequestOtp(private val otpRepository: OtpRepository, private val userCache: UserCache) {
    operator fun invoke(mobile: String, isResend: Boolean): Flow<Resource<OtpRequest>> = flow {
        // A blank mobile, including one of only spaces, falls back to the cached user's number.
        // Any other value is sent as typed.
        val number = mobile.ifBlank { userCache.getCurrentUser().mobileNumber }
        // The inner flow works on the raw OtpBody, and map turns each value into an OtpRequest.
        // emitAll forwards every value, failures included.
        emitAll(flow<Resource<OtpBody>> { emitCall({ otpRepository.requestOtp(OtpRequestBody(number, isResend)) }) }.map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(resource.data?.let {
                    // The mobile in the result is the one the server reports for the user, or the
                    // number sent when there is none, so verification uses that number. A success
                    // without a body carries null.
                    OtpRequest(it.otp, it.codeLength, it.timeoutSeconds, it.user?.mobileNumber ?: number, isResend)
                })
                is Resource.Failed -> resource
                is Resource.DialogFailure -> Resource.DialogFailure(resource.uiComponent, resource.navigateHome)
            }
        })
    }
}
