/*
 * Sends the new password of a reset to the server through the forgot-password repository and, when
 * the call succeeds, adds a success dialog to the stream. CreatePassword only binds the repository
 * to its base use case, whose execute runs CreatePasswordBlock against the collector, and the
 * block reaches the repository back through that use case.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case

import com.a2a.bea_wallet.R
import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.prelogin.forgot_password.CreatePasswordRequest
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordRepository
import core.DialogContent
import core.Resource
import core.UiComponent
import core.UiText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

/** Sets a new password for the customer whose reset was confirmed by OTP. */
class CreatePassword(forgotPasswordRepository: ForgotPasswordRepository) : CreatePasswordUseCase(forgotPasswordRepository)

/** The body of [CreatePasswordUseCase.execute]; a success also queues a dialog that says so. */
class CreatePasswordBlock(
    private val useCase: CreatePasswordUseCase,
    private val mobile: String,
    private val password: String,
    private val isMerchant: Boolean,
) : suspend (FlowCollector<Resource<JsonObject>>) -> Unit {
    /**
     * The request carries the mobile number, the new password and the merchant flag, in that
     * order.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<JsonObject>>) =
        collector.emitCall({ useCase.forgotPasswordRepository.createPassword(CreatePasswordRequest(mobile, password, isMerchant)) }) {
            // Emitted from the success block, so it reaches the collector only after a successful
            // call; it travels as a DialogFailure with success = true, titled with the success
            // string.
            collector.emit(successDialog(R.string.password_changed))
        }
}

/** A dialog telling the user that [messageRes] is done. */
internal fun successDialog(messageRes: Int): Resource<Nothing> = Resource.DialogFailure(
    UiComponent.QueuedDialog(UiText(resId = R.string.success), DialogContent(UiText(resId = messageRes))),
    success = true,
)
