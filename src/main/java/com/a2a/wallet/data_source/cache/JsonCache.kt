/*
 * Stores lists of any serializable type in the shared Cache_Entity table. Each cache is one kind
 * value, and each item is one row holding its JSON. A tag splits one kind into separately
 * replaceable groups: replace overwrites one tag's rows, while reads can take one tag or every
 * tag. Reads, flows and writes all run on the dispatcher given.
 */
package com.a2a.wallet.data_source.cache

import cacheflow.asListFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The rows of one [kind] in Cache_Entity, each a [T] stored as JSON. */
class JsonCache<T>(
    private val database: UserDatabase,
    private val kind: String,
    private val serializer: KSerializer<T>,
    private val dispatcher: CoroutineDispatcher,
) {
    private val queries get() = database.cacheEntityQueries

    /** Puts [items] in place of the rows tagged [tag]. */
    suspend fun replace(items: List<T>, tag: String = "") = withContext(dispatcher) {
        // The delete and the inserts run as one transaction, so an insert that fails rolls the
        // delete back with it.
        queries.transaction {
            queries.deleteTagged(kind, tag)
            // The ids are "tag/index": the third item saved under tag "true" gets "true/2", and
            // under the default tag it gets "/2". This keeps ids unique within one kind.
            items.forEachIndexed { i, item -> queries.insert(kind, "$tag/$i", tag, Json.encodeToString(serializer, item)) }
        }
    }

    /**
     * A null tag reads every row of this kind, whatever its tag. A given tag reads only that
     * group.
     */
    suspend fun all(tag: String? = null): List<T> = withContext(dispatcher) { select(tag).executeAsList().map(::decode) }

    /**
     * Each list the query emits is decoded row by row, in rowid order.
     */
    fun flow(tag: String? = null): Flow<List<T>> = select(tag).asListFlow().map { rows -> rows.map(::decode) }.flowOn(dispatcher)

    suspend fun clear() = withContext(dispatcher) { queries.clear(kind) }

    /**
     * The default null tag is what selects the whole kind, not the empty tag that replace uses by
     * default.
     */
    private fun select(tag: String?) = if (tag == null) queries.selectAll(kind) else queries.selectTagged(kind, tag)

    /**
     * A row that no longer matches the serializer throws here, so the exception reaches the read
     * or the flow.
     */
    private fun decode(json: String): T = Json.decodeFromString(serializer, json)
}
