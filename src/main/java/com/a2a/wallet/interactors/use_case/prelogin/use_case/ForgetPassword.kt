/*
 * Starts a forgot-password request for a mobile number and streams the call's progress and result.
 * On success the number is stored in UserPersist.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgetPasswordRequest
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordRepository
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonObject

/**
 * Starts a password reset for the customer with [mobile]; once the server knows them, the number
 * is kept for the steps that follow.
 */
class ForgetPassword(private val forgotPasswordRepository: ForgotPasswordRepository, private val userPersist: UserPersist) {
    /**
     * A cold flow: nothing is sent until a collector starts it, and each collection sends the
     * request again.
     */
    fun execute(mobile: String, isMerchant: Boolean): Flow<Resource<JsonObject>> = flow {
        emitCall({ forgotPasswordRepository.forgetPassword(ForgetPasswordRequest(mobile, isMerchant)) }) {
            // Runs only in the success block, so a rejected number never replaces the stored one.
            userPersist.setMobileNumber(mobile)
        }
    }
}
