/*
 * Runs a named operation through its own HttpClient on the given dispatcher and decodes the answer
 * as the multi-type BaseResponse.
 */
package com.a2a.wallet.data_source.temp

import com.a2a.wallet.data_source.common.call
import com.a2a.wallet.data_source.common.walletHttpClient
import com.a2a.wallet.data_source.temp.dto.response.BaseResponse
import com.a2a.wallet.data_source.temp.new_.RequestFactory
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Calls whose answer body is told by its keys; it owns its client. */
class RemoteService(@PublishedApi internal val client: HttpClient, @PublishedApi internal val dispatcher: CoroutineDispatcher) {
    companion object Factory {
        fun build(dispatcher: CoroutineDispatcher) = RemoteService(walletHttpClient(), dispatcher)
    }

    suspend inline fun <reified B> execute(requestFactory: RequestFactory, operation: String, body: B): BaseResponse =
        withContext(dispatcher) { client.call(requestFactory, operation, body) }
}
