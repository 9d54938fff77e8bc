/*
 * Validates the first registration step through the register repository, optionally asking for an
 * SMS code in the same request. ValidateRegister's invoke enters the base use case's execute,
 * which runs ValidateRegisterBlock with the entity and the SMS flag and streams the response.
 */
package com.a2a.wallet.interactors.use_case.register.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.register.RegisterRepository
import com.a2a.wallet.data_source.register.ValidateRegisterRequest
import com.a2a.wallet.data_source.register.dto.ValidateRegisterResponse
import com.a2a.wallet.domain.RegisterEntity
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Checks step one of registration with the server; [shouldRequestSms] has it text a code too. */
class ValidateRegister(registerRepository: RegisterRepository) : ValidateRegisterUseCase(registerRepository) {
    /**
     * shouldRequestSms defaults to false, so invoke(entity) validates without asking for a code.
     */
    operator fun invoke(entity: RegisterEntity, shouldRequestSms: Boolean = false) =
        execute(this, entity, shouldRequestSms, null, 0)
}

/** The body of [ValidateRegisterUseCase.execute]. */
class ValidateRegisterBlock(
    private val requestSms: Boolean,
    private val useCase: ValidateRegisterUseCase,
    private val entity: RegisterEntity,
) : suspend (FlowCollector<Resource<ValidateRegisterResponse>>) -> Unit {
    /**
     * The whole entity and the flag go into one request; there is no success block, so nothing is
     * stored here.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<ValidateRegisterResponse>>) =
        collector.emitCall({ useCase.registerRepository.validateRegister(ValidateRegisterRequest(entity, requestSms)) })
}
