/*
 * Signs a customer in by sending the mobile number and password as the "Login" operation and
 * decoding the profile from the answer. LoginModule builds the implementation, and the static
 * factory forwards to a module instance.
 */
package com.a2a.wallet.data_source.prelogin.login

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.ProfileResponseBody
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(val mobileNumber: String, val password: String)

interface LoginRepository {
    /** Signs the session in; the answer carries the customer's profile. */
    suspend fun login(request: LoginRequest): BaseResponse<ProfileResponseBody>
}

/**
 * Keeps no state, so each login is a fresh call and nothing from an earlier answer is cached or
 * reused.
 */
class LoginRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : LoginRepository {
    override suspend fun login(request: LoginRequest): BaseResponse<ProfileResponseBody> = httpClient.call(requestFactory, "Login", request)
}

class LoginModule {
    fun provideLoginRepository(httpClient: HttpClient, requestFactory: RequestFactory): LoginRepository =
        LoginRepositoryImpl(httpClient, requestFactory)
}

/**
 * Forwards to the module passed in, so a different module changes what this returns.
 */
object LoginModule_ProvideLoginRepositoryFactory {
    @JvmStatic
    fun provideLoginRepository(module: LoginModule, httpClient: HttpClient, requestFactory: RequestFactory): LoginRepository =
        module.provideLoginRepository(httpClient, requestFactory)
}
