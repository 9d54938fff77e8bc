/*
 * Stores every cache's rows as JSON strings in one table, keyed by kind. Selects and deletes act
 * on a single kind, optionally narrowed to one tag.
 */
package entity

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Cache_Entity holds the other caches' rows as JSON, by kind (which cache), id and tag (what a
 * cache filters on, such as a locator type).
 */
interface CacheEntityQueries : Transacter {
    fun selectAll(kind: String): Query<String>

    fun selectTagged(kind: String, tag: String): Query<String>

    fun insert(kind: String, id: String, tag: String, json: String)

    fun deleteTagged(kind: String, tag: String)

    fun clear(kind: String)
}
