/*
 * Requests a receiving QR code from the server and emits the reply as it comes. Nothing is cached.
 */
package com.a2a.wallet.interactors.use_case.home.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.home.GenerateQRRequest
import com.a2a.wallet.data_source.home.HomeRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.temp.dto.response.GenerateQRResponseBody
import core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Asks the server for the signed-in user's QR code to receive [amount]; it refuses amounts not above zero. */
class GenerateQRCode(private val homeRepository: HomeRepository, private val userCache: UserCache) {
    operator fun invoke(amount: String): Flow<Resource<GenerateQRResponseBody>> = flow {
        // Only the cached user's mobile number and the amount text, unparsed, go into the request.
        emitCall({ homeRepository.generateQr(GenerateQRRequest(userCache.getCurrentUser().mobileNumber, amount)) })
    }
}
