/*
 * Builds the HTTP client and the RequestFactory that every repository shares, and defines call.
 * call wraps a body in the request envelope, posts it to Constants.baseUrl plus the operation name
 * (for example ".../api/Logout"), and decodes a BaseResponse. Because call is inline and reified,
 * the body type and the answer type must both be known where it is called.
 */
package com.a2a.wallet.data_source.common

import com.a2a.wallet.data_source.persist.UserPersist
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class NetworkModule {
    /**
     * Each call to this builds a new client.
     */
    fun provideKtorHttpClient(): HttpClient = walletHttpClient()

    /**
     * The factory reads its token and device ID from the given UserPersist.
     */
    fun provideRequestFactory(userPersist: UserPersist): RequestFactory = RequestFactory(userPersist)
}

object NetworkModule_ProvideKtorHttpClientFactory {
    @JvmStatic
    fun provideKtorHttpClient(module: NetworkModule): HttpClient = module.provideKtorHttpClient()
}

object NetworkModule_ProvideRequestFactoryFactory {
    @JvmStatic
    fun provideRequestFactory(module: NetworkModule, userPersist: UserPersist): RequestFactory =
        module.provideRequestFactory(userPersist)
}

/** A client that speaks JSON to the server at [Constants.baseUrl]. */
fun walletHttpClient(): HttpClient = HttpClient(OkHttp) {
    install(ContentNegotiation) {
        // ignoreUnknownKeys lets answers with extra fields still decode. encodeDefaults sends
        // fields left at their default values instead of leaving them out.
        json(Json { ignoreUnknownKeys = true; encodeDefaults = true })
    }
    install(HttpTimeout) {
        // Thirty seconds cover the whole request, from connecting to reading the answer; after
        // that the call throws.
        requestTimeoutMillis = 30_000
    }
    // Every request is marked as JSON, which ContentNegotiation needs in order to serialize the
    // body.
    defaultRequest { contentType(ContentType.Application.Json) }
}

/** Sends one operation to the server: [body] in the request envelope, the answer as [T]. */
suspend inline fun <reified B, reified T> HttpClient.call(
    requestFactory: RequestFactory,
    operation: String,
    body: B,
): BaseResponse<T> = post(Constants.baseUrl + operation) { setBody(requestFactory.create(body)) }.body()
