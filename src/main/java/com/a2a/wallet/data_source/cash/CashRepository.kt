/*
 * Wraps the four cash operations as server calls. Each method posts its CashRequestBody inside the
 * request envelope to the operation with the same name, and decodes a CashResponse with the
 * server's result header. CashModule builds the repository and the generated-style factory object
 * forwards to it. Callers read the outcome through resultState or emitCall.
 */
package com.a2a.wallet.data_source.cash

import com.a2a.wallet.data_source.cash.dto.CashResponse
import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.new_.CashRequestBody
import io.ktor.client.HttpClient

interface CashRepository {
    suspend fun atmCashIn(body: CashRequestBody): BaseResponse<CashResponse>

    suspend fun atmCashOut(body: CashRequestBody): BaseResponse<CashResponse>

    suspend fun agentCashOut(body: CashRequestBody): BaseResponse<CashResponse>

    suspend fun ibanCashOut(body: CashRequestBody): BaseResponse<CashResponse>
}

/**
 * The methods differ only in the operation name appended to the base URL, for example "ATMCashIn".
 */
class CashRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : CashRepository {
    override suspend fun atmCashIn(body: CashRequestBody): BaseResponse<CashResponse> = httpClient.call(requestFactory, "ATMCashIn", body)

    override suspend fun atmCashOut(body: CashRequestBody): BaseResponse<CashResponse> = httpClient.call(requestFactory, "ATMCashOut", body)

    override suspend fun agentCashOut(body: CashRequestBody): BaseResponse<CashResponse> = httpClient.call(requestFactory, "AgentCashOut", body)

    override suspend fun ibanCashOut(body: CashRequestBody): BaseResponse<CashResponse> = httpClient.call(requestFactory, "IbanCashOut", body)
}

/**
 * The HTTP client and the RequestFactory are passed in, so every repository built here shares the
 * caller's client and session token.
 */
class CashModule {
    fun provideCashRepository(httpClient: HttpClient, requestFactory: RequestFactory): CashRepository =
        CashRepositoryImpl(httpClient, requestFactory)
}

/**
 * This is a static entry point that only delegates to the module instance it is given.
 */
object CashModule_ProvideCashRepositoryFactory {
    @JvmStatic
    fun provideCashRepository(module: CashModule, httpClient: HttpClient, requestFactory: RequestFactory): CashRepository =
        module.provideCashRepository(httpClient, requestFactory)
}
