/*
 * Gives the app's SQLite database as a Transacter with one query set per table. The companion
 * builds it from a driver and exposes its schema.
 */
package com.a2a.wallet.data_source.cache

import com.a2a.wallet.data_source.cache.datasource.UserDatabaseImpl
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import entity.BillEntityQueries
import entity.CacheEntityQueries

/** The app's SQLite database: saved bills, and the other caches' rows. */
interface UserDatabase : Transacter {
    val billEntityQueries: BillEntityQueries
    val cacheEntityQueries: CacheEntityQueries

    companion object {
        /**
         * The schema is read from the implementation each time; it is the one used to create or
         * migrate a driver.
         */
        val Schema: SqlDriver.Schema get() = UserDatabaseImpl.Schema

        /**
         * With this, UserDatabase(driver) reads like a constructor call.
         */
        operator fun invoke(driver: SqlDriver): UserDatabase = UserDatabaseImpl(driver)
    }
}
