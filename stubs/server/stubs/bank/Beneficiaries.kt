// Part of the stand-in bank server: the customers' beneficiaries.
package stubs.bank

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each signed-in customer's beneficiaries (id, name, mobileNumber). Every operation answers with
 * the customer's list as it stands afterwards; a mobile number is saved once per customer.
 */
class Beneficiaries {
    private val lists = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val lastId = AtomicInteger()

    fun list(session: BankServer.Session): JsonElement = answer(of(session))

    /** A beneficiary without an id is added; one with an id replaces the saved one. */
    fun addUpdate(session: BankServer.Session, beneficiary: JsonObject): JsonElement {
        val list = of(session)
        val id = beneficiary.text("id")
        val name = beneficiary.text("name")
        val mobileNumber = beneficiary.text("mobileNumber")
        if (name.isBlank() || mobileNumber.isBlank()) throw BankServer.Failure(1, "الاسم ورقم الهاتف مطلوبان", "A name and a mobile number are needed")
        if (list.any { it.text("mobileNumber") == mobileNumber && it.text("id") != id }) {
            throw BankServer.Failure(1, "المستفيد محفوظ من قبل", "A beneficiary with this mobile number is already saved")
        }
        val saved = buildJsonObject {
            put("id", id.ifBlank { lastId.incrementAndGet().toString() })
            put("name", name)
            put("mobileNumber", mobileNumber)
        }
        if (id.isBlank()) list.add(saved) else list[indexOf(list, id)] = saved
        return answer(list)
    }

    fun delete(session: BankServer.Session, id: String): JsonElement {
        val list = of(session)
        list.removeAt(indexOf(list, id))
        return answer(list)
    }

    /** The signed-in customer's list; a session nobody signed in to has ended. */
    private fun of(session: BankServer.Session): MutableList<JsonObject> {
        val customer = session.customer ?: throw BankServer.Failure(BankServer.SESSION_TIME_OUT, "انتهت الجلسة", "Your session has ended")
        return lists.getOrPut(customer.mobileNumber) { mutableListOf() }
    }

    private fun indexOf(list: List<JsonObject>, id: String): Int =
        list.indexOfFirst { it.text("id") == id }.takeIf { it >= 0 } ?: throw BankServer.Failure(1, "المستفيد غير موجود", "No such beneficiary")

    private fun answer(list: List<JsonObject>) = buildJsonObject { put("beneficiaries", JsonArray(list.toList())) }

    private fun JsonObject.text(key: String): String = this[key]?.jsonPrimitive?.contentOrNull ?: ""
}
