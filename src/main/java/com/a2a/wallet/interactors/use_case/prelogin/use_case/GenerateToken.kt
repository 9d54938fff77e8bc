/*
 * Fetches a session token from the splash repository and stores it with its expiry date in
 * UserPersist. GenerateToken hands both dependencies to its base use case, whose execute runs
 * GenerateTokenBlock; the block reaches them back through the use case.
 */
package com.a2a.wallet.interactors.use_case.prelogin.use_case

import com.a2a.wallet.data_source.common.emitCall
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.prelogin.splash.SplashRepository
import com.a2a.wallet.data_source.temp.dto.response.AuthenticationResponseBody
import core.Resource
import kotlinx.coroutines.flow.FlowCollector

/** Gets a session token for this device and keeps it, with its last valid day. */
class GenerateToken(userPersist: UserPersist, splashRepository: SplashRepository) :
    GenerateTokenUseCase(userPersist, splashRepository)

/** The body of [GenerateTokenUseCase.execute]. */
class GenerateTokenBlock(private val useCase: GenerateTokenUseCase) :
    suspend (FlowCollector<Resource<AuthenticationResponseBody>>) -> Unit {
    /**
     * Token and expiry date are saved together and only from the success block, so a failed call
     * leaves the stored pair in place.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<AuthenticationResponseBody>>) =
        collector.emitCall({ useCase.splashRepository.generateToken() }) { useCase.userPersist.setToken(it.token, it.tokenExpireDate) }
}
