package com.a2a.wallet.interactors.use_case.prelogin.use_case

import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.handleException
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.prelogin.splash.SplashRepository
import com.a2a.wallet.data_source.temp.dto.response.AuthenticationResponseBody
import core.ProgressBarState
import core.Resource
import core.ResultState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Gets a session token for this device and keeps it, with its last valid day. */
class GenerateToken(userPersist: UserPersist, splashRepository: SplashRepository) :
    GenerateTokenUseCase(userPersist, splashRepository)

/** The body of [GenerateTokenUseCase.execute]. */
class `GenerateToken$execute$2`(private val useCase: GenerateTokenUseCase, continuation: Continuation<*>?) :
    suspend (FlowCollector<Resource<AuthenticationResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<AuthenticationResponseBody>>) {
        try {
            collector.emit(Resource.Failed(ProgressBarState.Loading))
            val response = useCase.splashRepository.generateToken()
            if (response.resultState() == ResultState.Success) {
                useCase.userPersist.setToken(response.body().token, response.body().tokenExpireDate)
                collector.emit(Resource.Success(response.body()))
            } else {
                collector.emit(handleAPIError(response.errorMsg))
            }
        } catch (e: Exception) {
            collector.emit(handleException(e))
        } finally {
            collector.emit(Resource.Failed())
        }
    }
}
