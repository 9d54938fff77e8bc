/*
 * Declares the settings data operations as suspend functions, so callers must invoke them from a
 * coroutine. lockup returns lookup data for the keys named by a LockupName, wrapped in a
 * SettingsResponseBody. The other six functions each take one request object for a preference or
 * credential change and return a BaseResponse with an untyped payload.
 */
package com.a2a.wallet.data_source.settings

import com.a2a.wallet.data_source.common.BaseResponse
import com.a2a.wallet.data_source.settings.dto.AllowNotificationRequest
import com.a2a.wallet.data_source.settings.dto.ChangePasswordRequest
import com.a2a.wallet.data_source.settings.dto.ChangePinCodeRequest
import com.a2a.wallet.data_source.settings.dto.EnableBiometricRequest
import com.a2a.wallet.data_source.settings.dto.LocationServicesRequest
import com.a2a.wallet.data_source.settings.dto.SecondFactorRequest
import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody

interface SettingsRepository {
    /**
     * LockupName.Custom carries several keys in one comma-joined name, so a single call can name
     * more than one table.
     */
    suspend fun lockup(lockupName: LockupName): BaseResponse<SettingsResponseBody>
    suspend fun allowNotification(request: AllowNotificationRequest): BaseResponse<Any>
    suspend fun enableBiometric(request: EnableBiometricRequest): BaseResponse<Any>
    suspend fun changePassword(request: ChangePasswordRequest): BaseResponse<Any>
    suspend fun changePinCode(request: ChangePinCodeRequest): BaseResponse<Any>
    suspend fun setSecondFactor(request: SecondFactorRequest): BaseResponse<Any>
    suspend fun changeLocationServices(request: LocationServicesRequest): BaseResponse<Any>
}
