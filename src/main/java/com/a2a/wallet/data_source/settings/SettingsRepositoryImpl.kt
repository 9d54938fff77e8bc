/*
 * Sends the settings operations to the server: a lookup by name; switching notifications,
 * biometrics, the second factor and location services on or off; and changing the password or PIN.
 * Each method is a single call with the shared RequestFactory under its own operation name. Only
 * the lookup decodes a typed SettingsResponseBody, while the others accept whatever body comes
 * back. The static factory builds the repository through a SettingsModule instance.
 */
package com.a2a.wallet.data_source.settings

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.settings.dto.AllowNotificationRequest
import com.a2a.wallet.data_source.settings.dto.ChangePasswordRequest
import com.a2a.wallet.data_source.settings.dto.ChangePinCodeRequest
import com.a2a.wallet.data_source.settings.dto.EnableBiometricRequest
import com.a2a.wallet.data_source.settings.dto.LocationServicesRequest
import com.a2a.wallet.data_source.settings.dto.SecondFactorRequest
import com.a2a.wallet.data_source.settings.dto.LookupRequest
import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody
import io.ktor.client.HttpClient
import kotlinx.serialization.json.JsonElement

class SettingsRepositoryImpl(private val httpClient: HttpClient, private val requestFactory: RequestFactory) : SettingsRepository {
    /**
     * lockupName.name is what the server receives as lookupName, so the value on the wire follows
     * that name exactly.
     */
    override suspend fun lockup(lockupName: LockupName): BaseResponse<SettingsResponseBody> =
        httpClient.call(requestFactory, "Lookup", LookupRequest(lockupName.name))

    /**
     * The explicit JsonElement response type lets a body of any shape decode without a matching
     * data class. Callers get it back typed only as Any, so without a cast only the response
     * header is usable. The other switch and change methods below work the same way.
     */
    override suspend fun allowNotification(request: AllowNotificationRequest): BaseResponse<Any> =
        httpClient.call<AllowNotificationRequest, JsonElement>(requestFactory, "AllowNotification", request)

    override suspend fun enableBiometric(request: EnableBiometricRequest): BaseResponse<Any> =
        httpClient.call<EnableBiometricRequest, JsonElement>(requestFactory, "EnableBiometric", request)

    override suspend fun changePassword(request: ChangePasswordRequest): BaseResponse<Any> =
        httpClient.call<ChangePasswordRequest, JsonElement>(requestFactory, "ChangePassword", request)

    override suspend fun changePinCode(request: ChangePinCodeRequest): BaseResponse<Any> =
        httpClient.call<ChangePinCodeRequest, JsonElement>(requestFactory, "ChangePinCode", request)

    override suspend fun setSecondFactor(request: SecondFactorRequest): BaseResponse<Any> =
        httpClient.call<SecondFactorRequest, JsonElement>(requestFactory, "SetSecondFactorAuthentication", request)

    override suspend fun changeLocationServices(request: LocationServicesRequest): BaseResponse<Any> =
        httpClient.call<LocationServicesRequest, JsonElement>(requestFactory, "ChangeLocationServices", request)
}

object SettingsModule_ProvideSettingsRepositoryFactory {
    @JvmStatic
    fun provideSettingsRepository(module: SettingsModule, httpClient: HttpClient, requestFactory: RequestFactory): SettingsRepository =
        module.provideSettingsRepository(httpClient, requestFactory)
}
