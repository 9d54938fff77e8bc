/*
 * Calls the server's beneficiary operations over Ktor. Each method converts the customer with
 * toRemote, wraps it in a BeneficiaryRequest, and sends it through the shared call helper under an
 * operation name. The answer is parsed as a BeneficiaryResponseBody. Each request sets only the
 * field its operation needs and leaves beneficiary or id null. BeneficiaryModule and its factory
 * object do nothing but construct BeneficiaryRepositoryImpl from a client and a request factory.
 */
package com.a2a.wallet.data_source.beneficiary

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.temp.dto.response.BeneficiaryResponseBody
import com.a2a.wallet.data_source.temp.dto.response.UserRemoteEntity
import com.a2a.wallet.data_source.temp.dto.response.toRemote
import com.a2a.wallet.domain.User
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The customer, and the beneficiary to save or the id of the one to delete. */
@Serializable
data class BeneficiaryRequest(val user: UserRemoteEntity, val beneficiary: JsonObject? = null, val id: String? = null)

/** Each answer holds the customer's beneficiaries as they stand afterwards. */
interface BeneficiaryRepository {
    suspend fun getBeneficiaries(user: User): BaseResponse<BeneficiaryResponseBody>

    /** Adds [beneficiary], or updates the saved one with its id. */
    suspend fun addUpdateBeneficiary(user: User, beneficiary: JsonObject): BaseResponse<BeneficiaryResponseBody>

    /**
     * Only the id is sent with the customer; the beneficiary field stays null in the request.
     */
    suspend fun deleteBeneficiary(user: User, id: String): BaseResponse<BeneficiaryResponseBody>
}

class BeneficiaryRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : BeneficiaryRepository {
    /**
     * Sends neither a beneficiary nor an id, so the request body is the customer alone.
     */
    override suspend fun getBeneficiaries(user: User): BaseResponse<BeneficiaryResponseBody> =
        httpClient.call(requestFactory, "GetBeneficiaries", BeneficiaryRequest(user.toRemote()))

    /**
     * The JsonObject is passed through untouched, so whatever fields the caller puts in it,
     * including any id, reach the server as they are.
     */
    override suspend fun addUpdateBeneficiary(user: User, beneficiary: JsonObject): BaseResponse<BeneficiaryResponseBody> =
        httpClient.call(requestFactory, "AddUpdateBeneficiary", BeneficiaryRequest(user.toRemote(), beneficiary = beneficiary))

    override suspend fun deleteBeneficiary(user: User, id: String): BaseResponse<BeneficiaryResponseBody> =
        httpClient.call(requestFactory, "DeleteBeneficiary", BeneficiaryRequest(user.toRemote(), id = id))
}

class BeneficiaryModule {
    fun provideBeneficiaryRepository(httpClient: HttpClient, requestFactory: RequestFactory): BeneficiaryRepository =
        BeneficiaryRepositoryImpl(httpClient, requestFactory)
}

object BeneficiaryModule_ProvideBeneficiaryRepositoryFactory {
    @JvmStatic
    fun provideBeneficiaryRepository(module: BeneficiaryModule, httpClient: HttpClient, requestFactory: RequestFactory): BeneficiaryRepository =
        module.provideBeneficiaryRepository(httpClient, requestFactory)
}
