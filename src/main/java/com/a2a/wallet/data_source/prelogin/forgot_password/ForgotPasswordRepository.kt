/*
 * Sends the three steps of recovering access to the server: starting a password reset, setting the
 * new password and creating a new PIN. Each request class becomes the body of one named operation,
 * which ForgotPasswordRepositoryImpl hands to call together with the given RequestFactory.
 * ForgotPasswordModule builds the implementation, and its static factory forwards to a module
 * instance. Nothing is kept between the calls, so the caller decides their order and must resend
 * the mobile number each time.
 */
package com.a2a.wallet.data_source.prelogin.forgot_password

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ForgetPasswordRequest(val mobileNumber: String, val isMerchant: Boolean)

@Serializable
data class CreatePasswordRequest(val mobileNumber: String, val password: String, val isMerchant: Boolean)

@Serializable
data class CreateNewPinRequest(val mobileNumber: String, val pin: String)

interface ForgotPasswordRepository {
    /** Starts a password reset for the customer with this mobile number; an OTP then confirms it. */
    suspend fun forgetPassword(request: ForgetPasswordRequest): BaseResponse<JsonObject>

    /** Sets the new password of a customer whose reset was confirmed. */
    suspend fun createPassword(request: CreatePasswordRequest): BaseResponse<JsonObject>

    /** Gives the signed-in customer a new PIN. */
    suspend fun createNewPin(request: CreateNewPinRequest): BaseResponse<JsonObject>
}

/**
 * Each method only passes its operation name and request through, and the answers come back as
 * untyped JsonObject bodies for the caller to read by key.
 */
class ForgotPasswordRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : ForgotPasswordRepository {
    override suspend fun forgetPassword(request: ForgetPasswordRequest): BaseResponse<JsonObject> =
        httpClient.call(requestFactory, "ForgetPassword", request)

    override suspend fun createPassword(request: CreatePasswordRequest): BaseResponse<JsonObject> =
        httpClient.call(requestFactory, "CreatePassword", request)

    override suspend fun createNewPin(request: CreateNewPinRequest): BaseResponse<JsonObject> =
        httpClient.call(requestFactory, "CreateNewPin", request)
}

class ForgotPasswordModule {
    fun provideForgotPasswordRepository(httpClient: HttpClient, requestFactory: RequestFactory): ForgotPasswordRepository =
        ForgotPasswordRepositoryImpl(httpClient, requestFactory)
}

object ForgotPasswordModule_ProvideForgotPasswordRepositoryFactory {
    @JvmStatic
    fun provideForgotPasswordRepository(module: ForgotPasswordModule, httpClient: HttpClient, requestFactory: RequestFactory): ForgotPasswordRepository =
        module.provideForgotPasswordRepository(httpClient, requestFactory)
}
