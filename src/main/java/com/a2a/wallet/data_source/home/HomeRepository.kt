/*
 * Wraps the home-screen server calls: logout, QR generation, dashboard, transactions and
 * notifications. Each method posts its request, or an empty JSON object when there is none, to the
 * operation with the same name through call. HomeModule builds the repository and its static
 * factory forwards to it.
 */
package com.a2a.wallet.data_source.home

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.GenerateQRResponseBody
import com.a2a.wallet.data_source.temp.dto.response.HomeResponseBody
import com.a2a.wallet.data_source.temp.dto.response.TransactionResponseBody
import com.a2a.wallet.domain.TransactionsQuery
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Both fields are sent as strings, the amount included.
 */
@Serializable
data class GenerateQRRequest(val mobileNumber: String, val amount: String)

/**
 * Every method returns the whole answer envelope, and callers check its result code.
 */
interface HomeRepository {
    /** Ends the signed-in session on the server. */
    suspend fun logout(): BaseResponse<Any>

    /** A code that others scan to pay [GenerateQRRequest.amount] into the signed-in customer's account. */
    suspend fun generateQr(request: GenerateQRRequest): BaseResponse<GenerateQRResponseBody>
    /** The services offered, the unread notifications and, when signed in, the customer's profile. */
    suspend fun dashboard(): BaseResponse<HomeResponseBody>

    /** One page of the history, filtered by the query; refundable ones only when asked. */
    suspend fun transactions(request: TransactionsRequest): BaseResponse<TransactionResponseBody>

    /** The signed-in customer's notifications, newest first. */
    suspend fun notifications(): BaseResponse<HomeResponseBody>

    /** Marks the notification read; the answer is the notifications as they now stand. */
    suspend fun updateNotification(request: UpdateNotificationRequest): BaseResponse<HomeResponseBody>
}

/**
 * This identifies the notification to mark read.
 */
@Serializable
data class UpdateNotificationRequest(val id: Long)

/**
 * isCard picks card or account transactions; refundable limits the page to transactions that can
 * be refunded.
 */
@Serializable
data class TransactionsRequest(val query: TransactionsQuery, val isCard: Boolean, val refundable: Boolean)

/**
 * The repository holds no state; each call builds its envelope anew.
 */
class HomeRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : HomeRepository {
    /**
     * The type arguments are explicit because Any cannot be decoded. The body is decoded as a
     * JsonElement, which fits BaseResponse<Any> because T is covariant.
     */
    override suspend fun logout(): BaseResponse<Any> =
        httpClient.call<JsonObject, JsonElement>(requestFactory, "Logout", JsonObject(emptyMap()))

    /**
     * The request is sent inside the envelope like any other body.
     */
    override suspend fun generateQr(request: GenerateQRRequest): BaseResponse<GenerateQRResponseBody> =
        httpClient.call(requestFactory, "GenerateQR", request)
    /**
     * Operations without parameters send {} as the body, so the envelope keeps its shape.
     */
    override suspend fun dashboard(): BaseResponse<HomeResponseBody> = httpClient.call(requestFactory, "Dashboard", JsonObject(emptyMap()))

    override suspend fun transactions(request: TransactionsRequest): BaseResponse<TransactionResponseBody> =
        httpClient.call(requestFactory, "Transactions", request)

    /**
     * This answer has the same body type as dashboard.
     */
    override suspend fun notifications(): BaseResponse<HomeResponseBody> = httpClient.call(requestFactory, "Notifications", JsonObject(emptyMap()))

    /**
     * The answer already holds the updated list, so no separate notifications call is needed.
     */
    override suspend fun updateNotification(request: UpdateNotificationRequest): BaseResponse<HomeResponseBody> =
        httpClient.call(requestFactory, "UpdateNotification", request)
}

/**
 * The function name differs from the type it returns; it still builds the same HomeRepositoryImpl.
 */
class HomeModule {
    fun provideDashboardRepository(httpClient: HttpClient, requestFactory: RequestFactory): HomeRepository =
        HomeRepositoryImpl(httpClient, requestFactory)
}

/**
 * This only delegates to the module given.
 */
object HomeModule_ProvideDashboardRepositoryFactory {
    @JvmStatic
    fun provideDashboardRepository(module: HomeModule, httpClient: HttpClient, requestFactory: RequestFactory): HomeRepository =
        module.provideDashboardRepository(httpClient, requestFactory)
}
