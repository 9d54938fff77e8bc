/*
 * Wraps the two OTP server calls. requestOtp asks for a code to be sent to a mobile number, and
 * verifyOtp checks a code the user entered. Both post through call inside the request envelope.
 * OtpModule builds the repository and its static factory forwards to it.
 */
package com.a2a.wallet.data_source.otp

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.OtpBody
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * isResend is sent as given, for both a first request and a repeat.
 */
@Serializable
data class OtpRequestBody(val mobileNumber: String, val isResend: Boolean)

/**
 * The mobile number, utr and otp are sent together in one body.
 */
@Serializable
data class VerifyOtpRequest(val mobileNumber: String, val utr: String, val otp: String)

interface OtpRepository {
    /** Has a code sent to the mobile; the answer carries its reference, length and time limit. */
    suspend fun requestOtp(request: OtpRequestBody): BaseResponse<OtpBody>

    /**
     * The answer body is a raw JSON object, since no fixed type is decoded here.
     */
    suspend fun verifyOtp(request: VerifyOtpRequest): BaseResponse<JsonObject>
}

/**
 * The repository holds no state beyond the shared client and factory.
 */
class OtpRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : OtpRepository {
    override suspend fun requestOtp(request: OtpRequestBody): BaseResponse<OtpBody> = httpClient.call(requestFactory, "RequestOtp", request)

    override suspend fun verifyOtp(request: VerifyOtpRequest): BaseResponse<JsonObject> = httpClient.call(requestFactory, "VerifyOtp", request)
}

/**
 * Builds the repository from the shared client and request factory.
 */
class OtpModule {
    fun provideOtpRepository(httpClient: HttpClient, requestFactory: RequestFactory): OtpRepository =
        OtpRepositoryImpl(httpClient, requestFactory)
}

/**
 * This only delegates to the module given.
 */
object OtpModule_ProvideOtpRepositoryFactory {
    @JvmStatic
    fun provideOtpRepository(module: OtpModule, httpClient: HttpClient, requestFactory: RequestFactory): OtpRepository =
        module.provideOtpRepository(httpClient, requestFactory)
}
