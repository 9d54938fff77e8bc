/*
 * Reads and writes rows of the Bill_Entity table through a SqlDriver and hands the results out as
 * SQLDelight Query objects. The three reads are get by id, getAll and isEmpty, which uses LIMIT 1.
 * Each read has a generic form that turns the nine cursor columns into any type through a caller
 * mapper, and a plain form that builds a BillEntity with that mapper. The insert, clear and delete
 * writes run SQL on the driver and then call notifyQueries with the listener lists held by
 * database.billEntityQueries, so that queries already handed out are told to re-run. Those lists
 * are shared between the Query objects, which add their listeners to them, and the write methods,
 * which read them when they notify.
 */
package com.a2a.wallet.data_source.cache.datasource

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import entity.BillEntity
import entity.BillEntityQueries
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extends TransacterImpl so that notifyQueries and transactions run against the same driver that
 * executes the SQL.
 */
class BillEntityQueriesImpl(
    private val database: UserDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver),
    BillEntityQueries {

    /**
     * Holds the listeners of every live get query; CopyOnWriteArrayList lets a listener be added
     * or removed while a notification walks a snapshot of the list.
     */
    internal val get: MutableList<Query<*>> = CopyOnWriteArrayList()
    internal val getAll: MutableList<Query<*>> = CopyOnWriteArrayList()
    internal val isEmpty: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Passes a mapper whose lambda parameters follow the column order 0 to 8, so swapping two
     * parameters would put values into the wrong BillEntity fields without any error.
     */
    override fun get(id: Long): Query<BillEntity> {
        return get(id) {
            /**
             *  EntityId
             */
            id,
            /**
             * NickName
             */
            nickName,
            /**
             * BillerCode
             */
            billerCode,
            billerEName,
            /**
             * BillerNameAR
             */
            billerAName,
            /**
             * BillingNo
             */
            billingNo,
            /**
             * ServiceTypeCode
             */
            serviceTypeCode,
            /**
             * ServiceTypeEName
             */
            serviceTypeEName,
            /**
             * ServiceTypeAName
             */
            serviceTypeAName ->
            BillEntity(
                id,
                nickName,
                billerCode,
                billerEName,
                billerAName,
                billingNo,
                serviceTypeCode,
                serviceTypeEName,
                serviceTypeAName
            )
        }
    }

    /**
     * The mapper reads columns by position, so the indices must match the column order that SELECT
     * * returns; each !! throws a NullPointerException if that column holds NULL.
     */
    fun <T : Any> get(id: Long, mapper: (
        id: Long,
        nickName: String,
        billerCode: String,
        billerEName: String,
        billerAName: String,
        billingNo: String,
        serviceTypeCode: String,
        serviceTypeEName: String,
        serviceTypeAName: String,
    ) -> T): Query<T> = GetQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!
        )
    }

    /**
     * Builds the same BillEntity mapping as get, over every row of the table.
     */
    override fun getAll(): Query<BillEntity> {
        return getAll {
            /**
             *  EntityId
             */
            id,
            /**
             * NickName
             */
            nickName,
            /**
             * BillerCode
             */
            billerCode,
            billerEName,
            /**
             * BillerNameAR
             */
            billerAName,
            /**
             * BillingNo
             */
            billingNo,
            /**
             * ServiceTypeCode
             */
            serviceTypeCode,
            /**
             * ServiceTypeEName
             */
            serviceTypeEName,
            /**
             * ServiceTypeAName
             */
            serviceTypeAName ->
            BillEntity(
                id,
                nickName,
                billerCode,
                billerEName,
                billerAName,
                billingNo,
                serviceTypeCode,
                serviceTypeEName,
                serviceTypeAName
            )
        }
    }

    /**
     * The number, the file name and the label identify this statement to the driver and in
     * debugging; results are re-read whenever a listener in getAll is notified.
     */
    fun <T : Any> getAll(mapper: (
        id: Long,
        nickName: String,
        billerCode: String,
        billerEName: String,
        billerAName: String,
        billingNo: String,
        serviceTypeCode: String,
        serviceTypeEName: String,
        serviceTypeAName: String,
    ) -> T): Query<T> = Query(-1518358918, getAll, driver, "BillEntity.sq", "getAll", "SELECT * FROM Bill_Entity") { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!
        )
    }

    /**
     * The query returns at most one row, so an empty result means the table has no rows, and any
     * row that comes back is only a sample.
     */
    override fun isEmpty(): Query<BillEntity> {
        return isEmpty {
            /**
             *  EntityId
             */
            id,
            /**
             * NickName
             */
            nickName,
            /**
             * BillerCode
             */
            billerCode,
            billerEName,
            /**
             * BillerNameAR
             */
            billerAName,
            /**
             * BillingNo
             */
            billingNo,
            /**
             * ServiceTypeCode
             */
            serviceTypeCode,
            /**
             * ServiceTypeEName
             */
            serviceTypeEName,
            /**
             * ServiceTypeAName
             */
            serviceTypeAName ->
            BillEntity(
                id,
                nickName,
                billerCode,
                billerEName,
                billerAName,
                billingNo,
                serviceTypeCode,
                serviceTypeEName,
                serviceTypeAName
            )
        }
    }

    /**
     * LIMIT 1 stops the read after the first row, so checking for rows costs the same however
     * large the table is.
     */
    fun <T : Any> isEmpty(mapper: (
        id: Long,
        nickName: String,
        billerCode: String,
        billerEName: String,
        billerAName: String,
        billingNo: String,
        serviceTypeCode: String,
        serviceTypeEName: String,
        serviceTypeAName: String,
    ) -> T): Query<T> = Query(-1985728492, isEmpty, driver, "BillEntity.sq", "isEmpty", "SELECT * FROM Bill_Entity\nLIMIT 1") { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!
        )
    }

    /**
     *  Insert Bill Item to Bill Table.
     */
    override fun insert(
        id: Long?,
        nickName: String,
        billerCode: String,
        billerEName: String,
        billerAName: String,
        billingNo: String,
        serviceTypeCode: String,
        serviceTypeEName: String,
        serviceTypeAName: String,
    ) {
        // With INSERT OR REPLACE, a row whose id is already stored is overwritten rather than
        // failing with a constraint error.
        driver.execute(
            identifier = -1452783928,
            sql =
            """
            |INSERT OR REPLACE INTO Bill_Entity(
            |    id,
            |    nickName,
            |    billerCode,
            |    billerEName,
            |    billerAName,
            |    billingNo,
            |    serviceTypeCode,
            |    serviceTypeEName,
            |    serviceTypeAName
            |) VALUES (
            |    ?,
            |    ?,
            |    ?,
            |    ?,
            |    ?,
            |    ?,
            |    ?,
            |    ?,
            |    ?
            |)
            """.trimMargin(),
            parameters = 9
        ) {
            // Bind positions start at 1 and follow the placeholder order, so position 1 carries id
            // and position 9 carries serviceTypeAName; a null id binds SQL NULL.
            bindLong(1, id)
            bindString(2, nickName)
            bindString(3, billerCode)
            bindString(4, billerEName)
            bindString(5, billerAName)
            bindString(6, billingNo)
            bindString(7, serviceTypeCode)
            bindString(8, serviceTypeEName)
            bindString(9, serviceTypeAName)
        }
        // Notifying all three lists after each write makes open queries re-run; a write that
        // skipped this would leave observers showing old rows.
        notifyQueries(-1452783928) {
            database.billEntityQueries.isEmpty +
                    database.billEntityQueries.getAll +
                    database.billEntityQueries.get
        }
    }

    /**
     * Removes every row and then notifies, so getAll re-runs to an empty list and isEmpty to no
     * rows.
     */
    override fun clear() {
        driver.execute(
            identifier = 1471542366,
            sql = """DELETE FROM Bill_Entity""",
            parameters = 0
        )
        notifyQueries(1471542366) {
            database.billEntityQueries.isEmpty +
                    database.billEntityQueries.getAll +
                    database.billEntityQueries.get
        }
    }

    /**
     * An id with no matching row deletes nothing, but the notification below still runs.
     */
    override fun delete(id: Long) {
        driver.execute(
            identifier = -1604449862,
            sql = """
            |DELETE FROM Bill_Entity
            |WHERE id ==?
            """.trimMargin(),
            parameters = 1
        ) {
            bindLong(1, id)
        }
        notifyQueries(-1604449862) {
            database.billEntityQueries.isEmpty +
                    database.billEntityQueries.getAll +
                    database.billEntityQueries.get
        }
    }

    /**
     * A subclass is needed because the id has to be bound again on each execute; passing get to
     * the superclass puts this query's listeners on the list that the writes notify.
     */
    inner class GetQuery<out T : Any>(
        val id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(get, mapper) {
        /**
         * The statement runs fresh on each execute with the stored id, so a re-run after a
         * notification sees the current row or no row.
         */
        override fun execute(): SqlCursor = driver.executeQuery(
            identifier = 108797351,
            sql = """
            |SELECT * FROM Bill_Entity
            |WHERE id ==?
            """.trimMargin(),
            parameters = 1
        ) {
            bindLong(1, id)
        }

        /**
         * Names the query by its source file and label when it is printed or logged.
         */
        override fun toString(): String = "BillEntity.sq:get"
    }
}
