package com.a2a.wallet.data_source.home

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.GenerateQRResponseBody
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable
data class GenerateQRRequest(val mobileNumber: String, val amount: String)

interface HomeRepository {
    /** Ends the signed-in session on the server. */
    suspend fun logout(): BaseResponse<Any>

    /** A code that others scan to pay [GenerateQRRequest.amount] into the signed-in customer's account. */
    suspend fun generateQr(request: GenerateQRRequest): BaseResponse<GenerateQRResponseBody>
}

class HomeRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : HomeRepository {
    override suspend fun logout(): BaseResponse<Any> =
        httpClient.call<JsonObject, JsonElement>(requestFactory, "Logout", JsonObject(emptyMap()))

    override suspend fun generateQr(request: GenerateQRRequest): BaseResponse<GenerateQRResponseBody> =
        httpClient.call(requestFactory, "GenerateQR", request)
}

class HomeModule {
    fun provideDashboardRepository(httpClient: HttpClient, requestFactory: RequestFactory): HomeRepository =
        HomeRepositoryImpl(httpClient, requestFactory)
}

object HomeModule_ProvideDashboardRepositoryFactory {
    @JvmStatic
    fun provideDashboardRepository(module: HomeModule, httpClient: HttpClient, requestFactory: RequestFactory): HomeRepository =
        module.provideDashboardRepository(httpClient, requestFactory)
}
