/*
 * Registers a new customer with two server calls inside one emitCall: the document images go up
 * through UpLoadImage, and only if that succeeds are the details sent, with the image fields
 * cleared.
 */
package com.a2a.wallet.interactors.use_case.register.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.otp.OtpRepository
import com.a2a.wallet.data_source.register.RegisterRepository
import com.a2a.wallet.domain.RegisterEntity
import core.Resource
import core.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonObject

/** The name the password-and-PIN screen knows the registration request by. */
typealias SendRegisterRequest = RegisterUser

/**
 * Sends the registration: the documents' pictures first, then the customer's details without them.
 */
class RegisterUser(
    private val registerRepository: RegisterRepository,
    private val otpRepository: OtpRepository,
    private val upLoadImage: UpLoadImage,
) {
    fun send(entity: RegisterEntity): Flow<Resource<JsonObject>> = flow {
        emitCall({
            // When the upload's result state is not Success, the upload response itself becomes
            // the call's result, so its error reaches the collector and registration is never
            // sent.
            val upload = upLoadImage(entity)
            // The copy nulls file1, file2, file3 and receipt, so images already uploaded are not
            // sent a second time with the details.
            if (upload.resultState() != ResultState.Success) upload
            else registerRepository.registerUser(entity.copy(file1 = null, file2 = null, file3 = null, receipt = null))
        })
    }
}
