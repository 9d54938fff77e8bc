/*
 * Runs transfers and payment requests against the server: the inquiry, fee calculation and the
 * transfer itself; QR validation; and the start, complete and confirm steps of a payment request.
 * Each method is one call with the shared RequestFactory under its operation name. Answers are
 * typed where the body is known, and left as ResponseBody or JsonObject where the caller must cast
 * or read keys. The module and its static factory only build TransferRepositoryImpl.
 */
package com.a2a.wallet.data_source.transfer

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.ResponseBody
import com.a2a.wallet.data_source.temp.dto.response.TransferRemoteEntity
import com.a2a.wallet.data_source.temp.new_.CashRequestBody
import com.a2a.wallet.data_source.temp.new_.TransferRequestBody
import com.a2a.wallet.data_source.transfer.dto.CalculateFeesRequest
import com.a2a.wallet.data_source.transfer.dto.TransferExecuteRequest
import com.a2a.wallet.data_source.transfer.dto.TransferInquiryBody
import com.a2a.wallet.data_source.transfer.dto.TransferInquiryRequest
import com.a2a.wallet.data_source.transfer.dto.ValidateQrRequest
import com.a2a.wallet.interactors.use_case.transfer.use_case.Fee
import io.ktor.client.HttpClient
import kotlinx.serialization.json.JsonObject

interface TransferRepository {
    suspend fun transferInquiry(request: TransferInquiryRequest): BaseResponse<TransferInquiryBody>
    /**
     * The answer body decodes straight into the Fee type of the transfer use case.
     */
    suspend fun calculateFees(request: CalculateFeesRequest): BaseResponse<Fee>
    suspend fun transfer(request: TransferExecuteRequest): BaseResponse<TransferRemoteEntity>
    /** The answer's body is a QrResponseBody (see qrCodeInfos). */
    suspend fun validateQR(request: ValidateQrRequest): BaseResponse<ResponseBody>
    /**
     * Start, complete and confirm are separate operations, and nothing is kept here between them.
     * The caller therefore carries the CashRequestBody data from one step to the next and confirms
     * with a TransferRequestBody.
     */
    suspend fun startRequestPayment(body: CashRequestBody): BaseResponse<JsonObject>
    /** The answer's body is the request as a TransferRemoteEntity (see toDomain). */
    suspend fun completeRequestPayment(body: CashRequestBody): BaseResponse<ResponseBody>
    suspend fun confirmRequestPayment(transfer: TransferRequestBody): BaseResponse<JsonObject>
}

class TransferRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : TransferRepository {
    override suspend fun transferInquiry(request: TransferInquiryRequest): BaseResponse<TransferInquiryBody> =
        httpClient.call(requestFactory, "TransferInquiry", request)

    override suspend fun calculateFees(request: CalculateFeesRequest): BaseResponse<Fee> = httpClient.call(requestFactory, "CalculateFees", request)

    override suspend fun transfer(request: TransferExecuteRequest): BaseResponse<TransferRemoteEntity> = httpClient.call(requestFactory, "Transfer", request)

    /**
     * Typing the result as the ResponseBody base means the caller must cast, and a
     * ClassCastException follows if another body came back.
     */
    override suspend fun validateQR(request: ValidateQrRequest): BaseResponse<ResponseBody> = httpClient.call(requestFactory, "ValidateQR", request)

    override suspend fun startRequestPayment(body: CashRequestBody): BaseResponse<JsonObject> =
        httpClient.call(requestFactory, "StartRequestPayment", body)

    override suspend fun completeRequestPayment(body: CashRequestBody): BaseResponse<ResponseBody> =
        httpClient.call(requestFactory, "CompleteRequestPayment", body)

    override suspend fun confirmRequestPayment(transfer: TransferRequestBody): BaseResponse<JsonObject> =
        httpClient.call(requestFactory, "ConfirmRequestPayment", transfer)
}

class TransferModule {
    fun provideTransferRepository(httpClient: HttpClient, requestFactory: RequestFactory): TransferRepository =
        TransferRepositoryImpl(httpClient, requestFactory)
}

object TransferModule_ProvideTransferRepositoryFactory {
    @JvmStatic
    fun provideTransferRepository(module: TransferModule, httpClient: HttpClient, requestFactory: RequestFactory): TransferRepository =
        module.provideTransferRepository(httpClient, requestFactory)
}
