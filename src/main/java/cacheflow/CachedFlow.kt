/*
 * Turns cache and query contents into flows that emit the whole row list again after each change,
 * not just the rows that changed.
 */
package cacheflow

import com.squareup.sqldelight.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

/** A cache whose rows can be watched. */
interface FlowCache<T> {
    fun flow(): Flow<List<T>>
}

/** The rows of a cache, again after each change. */
class CachedFlow<T>(private val cache: FlowCache<T>) {
    fun execute(): Flow<List<T>> = cache.flow()
}

/** The query's rows now, and again after every write that notifies it. */
fun <T : Any> Query<T>.asListFlow(): Flow<List<T>> = callbackFlow {
    val listener = object : Query.Listener {
        override fun queryResultsChanged() {
            trySend(Unit)
        }
    }
    addListener(listener)
    // Emits once before any change, so collectors get the current rows immediately.
    trySend(Unit)
    // The listener is removed when the collector stops, so the query holds no stale listener.
    awaitClose { removeListener(listener) }
}.conflate().map { executeAsList() }
