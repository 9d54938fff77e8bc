/*
 * Changes the customer's profile on the server: updateProfile sends the editable fields, and
 * setDefaultAccount chooses which account is the default. Each is one named operation through call
 * with the shared RequestFactory. Both answers decode as ProfileResponseBody, so the caller can
 * take the changed profile straight from the response. The module and its static factory only
 * build the implementation.
 */
package com.a2a.wallet.data_source.profile

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.profile.dto.SetDefaultAccountRequest
import com.a2a.wallet.data_source.profile.dto.UpdateProfileRequest
import com.a2a.wallet.data_source.temp.dto.response.ProfileResponseBody
import io.ktor.client.HttpClient

/** The customer's profile with the bank; each answer carries the profile as changed. */
interface ProfileRepository {
    suspend fun updateProfile(request: UpdateProfileRequest): BaseResponse<ProfileResponseBody>

    suspend fun setDefaultAccount(request: SetDefaultAccountRequest): BaseResponse<ProfileResponseBody>
}

/**
 * Each method is a single pass-through, and no profile is stored here, so keeping the returned
 * profile is up to the caller.
 */
class ProfileRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : ProfileRepository {
    override suspend fun updateProfile(request: UpdateProfileRequest): BaseResponse<ProfileResponseBody> =
        httpClient.call(requestFactory, "UpdateProfile", request)

    override suspend fun setDefaultAccount(request: SetDefaultAccountRequest): BaseResponse<ProfileResponseBody> =
        httpClient.call(requestFactory, "SetDefaultAccount", request)
}

class ProfileModule {
    fun provideProfileRepository(httpClient: HttpClient, requestFactory: RequestFactory): ProfileRepository =
        ProfileRepositoryImpl(httpClient, requestFactory)
}

object ProfileModule_ProvideProfileRepositoryFactory {
    @JvmStatic
    fun provideProfileRepository(module: ProfileModule, httpClient: HttpClient, requestFactory: RequestFactory): ProfileRepository =
        module.provideProfileRepository(httpClient, requestFactory)
}
