/*
 * Checks a scanned QR code with the server and turns the answer into the transfer details the
 * screen fills in. The flow first emits a loading marker. It then emits the details or a
 * user-facing failure. It always ends with an idle marker, because the finally block runs after a
 * success, a server error or a thrown exception.
 */
package com.a2a.wallet.interactors.use_case.transfer.use_case

import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.handleException
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.qrCodeInfos
import com.a2a.wallet.data_source.transfer.TransferRepository
import com.a2a.wallet.data_source.transfer.dto.ValidateQrRequest
import com.a2a.wallet.domain.ui.TransferData
import core.ProgressBarState
import core.Resource
import core.ResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A scanned QR code as the server reads it: whom it pays (serviceProfilesId) and how much. */
class ValidateQR(private val transferRepository: TransferRepository, @Suppress("unused") private val userCache: UserCache) {
    fun execute(qrCode: String): Flow<Resource<TransferData>> = flow {
        try {
            // Failed only carries progress here: Loading tells the screen to show its indicator.
            emit(Resource.Failed(ProgressBarState.Loading))
            val response = transferRepository.validateQR(ValidateQrRequest(qrCode))
            // Every other result state, OtpRequired and SessionTimeOut included, goes to
            // handleAPIError with the server's message.
            if (response.resultState() == ResultState.Success) emit(Resource.Success(response.qrCodeInfos()))
            else emit(handleAPIError(response.errorMsg))
        } catch (e: Exception) {
            emit(handleException(e))
        } finally {
            emit(Resource.Failed())
        }
    }
}
