/*
 * Runs hand-written SQL against Cache_Entity. Reads return live queries whose mapper takes the
 * json column. Every write goes through write, which binds its string values and then re-runs all
 * the live queries registered in selects. Because of this, the flows built on these queries emit
 * again after any insert or delete of any kind.
 */
package com.a2a.wallet.data_source.cache.datasource

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import entity.CacheEntityQueries
import java.util.concurrent.CopyOnWriteArrayList

class CacheEntityQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), CacheEntityQueries {
    /** The live queries, re-run after every write. */
    internal val selects: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Ordering by rowid returns rows in the order they were inserted.
     */
    override fun selectAll(kind: String): Query<String> =
        JsonQuery("SELECT json FROM Cache_Entity WHERE kind = ? ORDER BY rowid", kind)

    override fun selectTagged(kind: String, tag: String): Query<String> =
        JsonQuery("SELECT json FROM Cache_Entity WHERE kind = ? AND tag = ? ORDER BY rowid", kind, tag)

    /**
     * When a row with the same kind and id already exists, this replaces it instead of failing on
     * the primary key.
     */
    override fun insert(kind: String, id: String, tag: String, json: String) =
        write("INSERT OR REPLACE INTO Cache_Entity(kind, id, tag, json) VALUES (?, ?, ?, ?)", kind, id, tag, json)

    override fun deleteTagged(kind: String, tag: String) =
        write("DELETE FROM Cache_Entity WHERE kind = ? AND tag = ?", kind, tag)

    override fun clear(kind: String) = write("DELETE FROM Cache_Entity WHERE kind = ?", kind)

    private fun write(sql: String, vararg values: String) {
        // SQL parameters are 1-based, so the first value binds to index 1.
        driver.execute(null, sql, values.size) { values.forEachIndexed { i, value -> bindString(i + 1, value) } }
        // The hash of the SQL text is the identifier passed to notifyQueries. Every registered
        // query is notified, not only those of the kind written.
        notifyQueries(sql.hashCode()) { selects }
    }

    private inner class JsonQuery(private val sql: String, private vararg val values: String) :
        Query<String>(selects, { cursor -> cursor.getString(0)!! }) {
        override fun execute(): SqlCursor =
            driver.executeQuery(null, sql, values.size) { values.forEachIndexed { i, value -> bindString(i + 1, value) } }
    }
}
