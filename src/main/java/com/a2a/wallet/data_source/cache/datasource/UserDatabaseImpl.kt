/*
 * Implements UserDatabase over one SqlDriver with a query set for each table. Both query sets and
 * the database share that driver. Schema version 1 creates the two tables that BillCache and
 * JsonCache read.
 */
package com.a2a.wallet.data_source.cache.datasource

import com.a2a.wallet.data_source.cache.UserDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

class UserDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), UserDatabase {
    /**
     * This query set gets the database itself as well as the driver.
     */
    override val billEntityQueries: BillEntityQueriesImpl = BillEntityQueriesImpl(this, driver)
    /**
     * Only the driver goes to this query set; its queries track their own listeners.
     */
    override val cacheEntityQueries: CacheEntityQueriesImpl = CacheEntityQueriesImpl(driver)

    object Schema : SqlDriver.Schema {
        // A database created at version 1 is built by create.
        override val version: Int = 1

        // Each CREATE TABLE runs as a separate statement, with no parameters bound (a count of 0).
        override fun create(driver: SqlDriver) {
            driver.execute(
                null,
                """
                |CREATE TABLE Bill_Entity (
                |    id INTEGER PRIMARY KEY,
                |    nickName TEXT NOT NULL,
                |    billerCode TEXT NOT NULL,
                |    billerEName TEXT NOT NULL,
                |    billerAName TEXT NOT NULL,
                |    billingNo TEXT NOT NULL,
                |    serviceTypeCode TEXT NOT NULL,
                |    serviceTypeEName TEXT NOT NULL,
                |    serviceTypeAName TEXT NOT NULL
                |)
                """.trimMargin(),
                0,
            )
            // The composite primary key (kind, id) is what lets JsonCache's INSERT OR REPLACE
            // overwrite a row with the same kind and id.
            driver.execute(
                null,
                """
                |CREATE TABLE Cache_Entity (
                |    kind TEXT NOT NULL,
                |    id TEXT NOT NULL,
                |    tag TEXT NOT NULL,
                |    json TEXT NOT NULL,
                |    PRIMARY KEY (kind, id)
                |)
                """.trimMargin(),
                0,
            )
        }

        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
        }
    }
}
