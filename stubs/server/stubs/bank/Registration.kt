// Part of the stand-in bank server (see BankServer.kt): registration of new customers.
package stubs.bank

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/**
 * Registration: the mobile and ID numbers are checked and the civil registry's record of the ID
 * number is answered; the documents' pictures are kept for the mobile number; then the customer is
 * created, and can log in with the mobile number and password.
 */
class Registration(private val server: BankServer) {
    /** A person as the civil registry knows them; the birth date is "yyyy-MM-dd", gender "M"/"F". */
    class Person(val fullName: String, val city: String, val dateOfBirth: String, val gender: String)

    val registry = ConcurrentHashMap(
        mapOf(
            "9901012345" to Person("Sami Khaled Ahmad", "Amman", "1990-05-21", "M"),
            "9952054321" to Person("Lina Omar Hasan", "Irbid", "1995-11-02", "F"),
        )
    )

    /** The documents' pictures sent, by mobile number. */
    val documents = ConcurrentHashMap<String, List<String>>()

    private var lastAccount = 5_000_000_000L

    fun validate(body: JsonObject): JsonElement {
        val entity = body["entity"]?.jsonObject ?: JsonObject(emptyMap())
        val mobile = entity.text("mobileNumber")
        newMobile(mobile)
        val idNumber = entity.text("idNumber")
        if (idNumber.isBlank()) throw BankServer.Failure(1, "رقم الهوية مطلوب", "The ID number is required")
        if (body.text("requestSms") == "true") server.otps.issue(mobile)
        val person = registry[idNumber] ?: return JsonObject(emptyMap())
        return buildJsonObject {
            put("fullName", person.fullName)
            put("city", person.city)
            put("dateOfBirth", person.dateOfBirth)
            put("gender", person.gender)
        }
    }

    fun upload(body: JsonObject): JsonElement {
        val images = body["images"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        if (images.isEmpty()) throw BankServer.Failure(1, "لم ترسل صور الوثائق", "No document pictures were sent")
        documents[newMobile(body.text("mobileNumber"))] = images
        return JsonObject(emptyMap())
    }

    fun register(entity: JsonObject): JsonElement {
        val mobile = newMobile(entity.text("mobileNumber"))
        if (documents[mobile].isNullOrEmpty()) throw BankServer.Failure(1, "لم ترسل صور الوثائق", "No document pictures were sent")
        val birthDate = runCatching { LocalDate.parse(entity.text("dateOfBirth"), BIRTH_DATE) }.getOrNull()
            ?: throw BankServer.Failure(1, "تاريخ الميلاد غير صحيح", "The date of birth is not valid")
        if (Period.between(birthDate, server.today()).years < 18) {
            throw BankServer.Failure(1, "يجب أن يكون العمر 18 سنة على الأقل", "You must be at least 18 years old to register")
        }
        val password = entity.text("password")
        val pin = entity.text("pin")
        if (password.isBlank() || !pin.matches(Regex("\\d{4}"))) {
            throw BankServer.Failure(1, "كلمة المرور أو الرمز غير صالح", "The password or PIN is not valid")
        }
        val name = listOf("firstName", "secondName", "lastName").map { entity.text(it) }.filter { it.isNotBlank() }.joinToString(" ")
        val account = synchronized(this) { (++lastAccount).toString() }
        server.customers[mobile] = BankServer.Customer(mobile, password, name, account, BigDecimal("0.00")).apply { this.pin = pin }
        return JsonObject(emptyMap())
    }

    /** The mobile number, which no customer may have yet. */
    private fun newMobile(mobile: String): String {
        if (mobile.isBlank()) throw BankServer.Failure(1, "رقم الهاتف مطلوب", "The mobile number is required")
        if (server.customers.containsKey(mobile)) {
            throw BankServer.Failure(1, "رقم الهاتف مسجل مسبقا", "This mobile number is already registered")
        }
        return mobile
    }

    private fun JsonObject.text(key: String): String = this[key]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content ?: ""

    companion object {
        val BIRTH_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    }
}
