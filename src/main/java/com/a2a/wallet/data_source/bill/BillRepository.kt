/*
 * Sends the bill operations through the shared call helper, each under its own operation name, and
 * parses each answer into its own response body. Apart from getBillers, every method takes a
 * request object the caller has already built and passes it on unchanged. getBillers builds its
 * request from an optional biller code and the user. BillModule and its factory object only
 * construct BillRepositoryImpl from a client and a request factory.
 */
package com.a2a.wallet.data_source.bill

import com.a2a.wallet.data_source.bill.dto.BillInquiryRequest
import com.a2a.wallet.data_source.bill.dto.BillPaymentRequest
import com.a2a.wallet.data_source.bill.dto.GetBillersRequest
import com.a2a.wallet.data_source.bill.dto.GetPackagesRequest
import com.a2a.wallet.data_source.bill.dto.GetPackagesResponse
import com.a2a.wallet.data_source.bill.dto.RefundTransactionRequest
import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.BillsResponseBody
import com.a2a.wallet.data_source.temp.dto.response.OneTimePaymentResponseBody
import com.a2a.wallet.domain.User
import io.ktor.client.HttpClient
import com.a2a.wallet.data_source.temp.dto.response.ProfileResponseBody

interface BillRepository {
    /**
     * billerCode may be null and goes into GetBillersRequest unchanged; this layer never filters
     * or checks it.
     */
    suspend fun getBillers(billerCode: String?, user: User): BaseResponse<OneTimePaymentResponseBody>

    suspend fun billInquiry(request: BillInquiryRequest): BaseResponse<BillsResponseBody>

    suspend fun getPackages(request: GetPackagesRequest): BaseResponse<GetPackagesResponse>

    /**
     * Both paying and refunding answer with a ProfileResponseBody, not a bill-specific body.
     */
    suspend fun payBills(request: BillPaymentRequest): BaseResponse<ProfileResponseBody>

    suspend fun refundTransaction(request: RefundTransactionRequest): BaseResponse<ProfileResponseBody>
}

class BillRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : BillRepository {
    override suspend fun getBillers(billerCode: String?, user: User): BaseResponse<OneTimePaymentResponseBody> =
        httpClient.call(requestFactory, "GetBillers", GetBillersRequest(billerCode, user))

    override suspend fun billInquiry(request: BillInquiryRequest): BaseResponse<BillsResponseBody> =
        httpClient.call(requestFactory, "BillInquiry", request)

    override suspend fun getPackages(request: GetPackagesRequest): BaseResponse<GetPackagesResponse> =
        httpClient.call(requestFactory, "GetPackages", request)

    /**
     * The method payBills maps to the operation name BillPayment, so search for both names when
     * tracing a payment.
     */
    override suspend fun payBills(request: BillPaymentRequest): BaseResponse<ProfileResponseBody> =
        httpClient.call(requestFactory, "BillPayment", request)

    /**
     * The caller builds the whole refund request, so this layer adds no check on it.
     */
    override suspend fun refundTransaction(request: RefundTransactionRequest): BaseResponse<ProfileResponseBody> =
        httpClient.call(requestFactory, "RefundTransaction", request)
}

class BillModule {
    fun provideBillRepository(httpClient: HttpClient, requestFactory: RequestFactory): BillRepository =
        BillRepositoryImpl(httpClient, requestFactory)
}

/**
 * This only delegates to the module, so any change to how the repository is built belongs in
 * BillModule.
 */
object BillModule_ProvideBillRepositoryFactory {
    @JvmStatic
    fun provideBillRepository(module: BillModule, httpClient: HttpClient, requestFactory: RequestFactory): BillRepository =
        module.provideBillRepository(httpClient, requestFactory)
}
