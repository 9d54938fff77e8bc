/*
 * Sets a new PIN for the user whose mobile number is cached. CreateNewPin only inherits
 * CreateNewPinUseCase, and CreateNewPinBlock is the flow body that sends the request.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case

import com.a2a.bea_wallet.R
import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.prelogin.forgot_password.CreateNewPinRequest
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordRepository
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import core.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

/** Gives the signed-in customer a new PIN. */
class CreateNewPin(forgotPasswordRepository: ForgotPasswordRepository, userCache: UserCache) :
    CreateNewPinUseCase(forgotPasswordRepository, userCache)

/** The body of [CreateNewPinUseCase.execute]: the PIN goes to the server for the cached user. */
class CreateNewPinBlock(
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") confirmPin: String,
    private val useCase: CreateNewPinUseCase,
) : suspend (FlowCollector<Resource<JsonObject>>) -> Unit {
    /**
     * emitCall reports the reply on the collector it is given.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<JsonObject>>) =
        collector.emitCall({
            // The number comes from the user cache at the time of the call, not from any field on
            // the screen.
            useCase.forgotPasswordRepository.createNewPin(CreateNewPinRequest(useCase.userCache.getCurrentUser().mobileNumber, pin))
        }) {
            // After the reply, the collector also gets a success dialog with the pin_created text.
            collector.emit(successDialog(R.string.pin_created))
        }
}
