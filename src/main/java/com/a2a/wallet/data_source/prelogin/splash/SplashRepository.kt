/*
 * Asks the server for a fresh session token through the "GenerateToken" operation. SplashModule
 * and its static factory only build SplashRepositoryImpl around the given client and request
 * factory.
 */
package com.a2a.wallet.data_source.prelogin.splash

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.AuthenticationResponseBody
import io.ktor.client.HttpClient
import kotlinx.serialization.json.JsonObject

interface SplashRepository {
    /** A new session token for this device. */
    suspend fun generateToken(): BaseResponse<AuthenticationResponseBody>
}

class SplashRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : SplashRepository {
    /**
     * No request data is needed, so an empty JSON object, {}, is sent as the body that call
     * requires.
     */
    override suspend fun generateToken(): BaseResponse<AuthenticationResponseBody> =
        httpClient.call(requestFactory, "GenerateToken", JsonObject(emptyMap()))
}

class SplashModule {
    fun provideSplashRepository(httpClient: HttpClient, requestFactory: RequestFactory): SplashRepository =
        SplashRepositoryImpl(httpClient, requestFactory)
}

/**
 * A static entry point that delegates to the module instance passed in.
 */
object SplashModule_ProvideSplashRepositoryFactory {
    @JvmStatic
    fun provideSplashRepository(module: SplashModule, httpClient: HttpClient, requestFactory: RequestFactory): SplashRepository =
        module.provideSplashRepository(httpClient, requestFactory)
}
