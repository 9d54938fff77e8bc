/*
 * Types for the saved-bills table: a row class with one field per column, and the queries that
 * read, add and remove rows.
 */
package entity

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/** A saved bill: one row of Bill_Entity, in column order. */
data class BillEntity(
    val id: Long,
    val nickName: String,
    val billerCode: String,
    val billerEName: String,
    val billerAName: String,
    val billingNo: String,
    val serviceTypeCode: String,
    val serviceTypeEName: String,
    val serviceTypeAName: String,
)

/**
 * Extends Transacter, so callers can run several of these calls in one transaction. The reads
 * return SQLDelight Query objects, which can be run once or observed.
 */
interface BillEntityQueries : Transacter {
    fun get(id: Long): Query<BillEntity>

    fun getAll(): Query<BillEntity>

    fun isEmpty(): Query<BillEntity>

    fun insert(
        id: Long?,
        nickName: String,
        billerCode: String,
        billerEName: String,
        billerAName: String,
        billingNo: String,
        serviceTypeCode: String,
        serviceTypeEName: String,
        serviceTypeAName: String,
    )

    fun clear()

    fun delete(id: Long)
}
