/*
 * Defines the request envelope and the factory that fills its header from the persisted session.
 * Each request reads the current token and device ID at the moment it is built.
 */
package com.a2a.wallet.data_source.common

import com.a2a.wallet.data_source.persist.UserPersist
import kotlinx.serialization.Serializable

/** Every request carries the session token and the device it comes from. */
@Serializable
data class RequestHeader(val token: String, val deviceId: String)

/**
 * The header goes beside the body, so every operation keeps the same envelope.
 */
@Serializable
data class Request<out T>(val header: RequestHeader, val body: T)

/** Wraps a request body in the envelope the server expects. */
open class RequestFactory(private val userPersist: UserPersist) {
    /**
     * The store is read for each request, so a token saved with setToken is used by the next call.
     */
    suspend fun <T> create(body: T): Request<T> =
        Request(RequestHeader(userPersist.getToken(), userPersist.getDeviceID()), body)
}
