/*
 * Carries the registration flow to the server. validateRegister checks the applicant and returns
 * what the registry knows, uploadImages sends the document pictures, and registerUser creates the
 * customer. Each is one named operation passed through call with the shared RequestFactory. The
 * repository keeps nothing between the steps, so the caller must hold on to the mobile number and
 * the RegisterEntity from step one for the later ones.
 */
package com.a2a.wallet.data_source.register

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.register.dto.ValidateRegisterResponse
import com.a2a.wallet.domain.RegisterEntity
import io.ktor.client.HttpClient
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Step one of registration: who registers, and whether the server should text a code at once. */
@Serializable
data class ValidateRegisterRequest(val entity: RegisterEntity, val requestSms: Boolean)

/** The pictures of the documents, for the registration of [mobileNumber]. */
@Serializable
data class UploadImagesRequest(val mobileNumber: String, val images: List<String>)

interface RegisterRepository {
    /** Checks the mobile and ID numbers; the answer carries what the civil registry knows. */
    suspend fun validateRegister(request: ValidateRegisterRequest): BaseResponse<ValidateRegisterResponse>

    /**
     * The answer body is an untyped JsonObject, and images is sent as the list given, in its
     * order.
     */
    suspend fun uploadImages(request: UploadImagesRequest): BaseResponse<JsonObject>

    /** Creates the customer from everything registration collected. */
    suspend fun registerUser(entity: RegisterEntity): BaseResponse<JsonObject>
}

class RegisterRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : RegisterRepository {
    override suspend fun validateRegister(request: ValidateRegisterRequest): BaseResponse<ValidateRegisterResponse> =
        httpClient.call(requestFactory, "ValidateRegister", request)

    override suspend fun uploadImages(request: UploadImagesRequest): BaseResponse<JsonObject> =
        httpClient.call(requestFactory, "UploadImages", request)

    /**
     * Unlike the other two methods, this sends the RegisterEntity itself as the body, with no
     * wrapper object around it.
     */
    override suspend fun registerUser(entity: RegisterEntity): BaseResponse<JsonObject> =
        httpClient.call(requestFactory, "RegisterUser", entity)
}

class RegisterModule {
    fun provideRegisterRepository(httpClient: HttpClient, requestFactory: RequestFactory): RegisterRepository =
        RegisterRepositoryImpl(httpClient, requestFactory)
}

/**
 * A static forwarder to the provider method of the given module.
 */
object RegisterModule_ProvideRegisterRepositoryFactory {
    @JvmStatic
    fun provideRegisterRepository(module: RegisterModule, httpClient: HttpClient, requestFactory: RequestFactory): RegisterRepository =
        module.provideRegisterRepository(httpClient, requestFactory)
}
