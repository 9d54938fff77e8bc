// Part of the stand-in bank server (see BankServer.kt): the one-time passwords it sends by "SMS".
package stubs.bank

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * One-time passwords, one pending a mobile number: a new request replaces the old one. The code
 * goes out by SMS, which here is a line on the server's output; it is good once, for [TIMEOUT]
 * seconds.
 */
class Otps {
    class Issued(val reference: String, val code: String, val expiresAt: Instant)

    val pending = ConcurrentHashMap<String, Issued>()

    /** The server's clock. */
    var now: () -> Instant = Instant::now

    fun issue(mobile: String): JsonElement {
        if (mobile.isBlank()) throw BankServer.Failure(1, "رقم الهاتف غير معروف", "Unknown mobile number")
        val issued = Issued(UUID.randomUUID().toString(), (1..LENGTH).joinToString("") { Random.nextInt(10).toString() }, now().plusSeconds(TIMEOUT))
        pending[mobile] = issued
        println("[bank] SMS to $mobile: your code is ${issued.code}")
        return buildJsonObject {
            put("otp", issued.reference)
            put("codeLength", LENGTH)
            put("timeoutSeconds", TIMEOUT)
            put("user", buildJsonObject { put("mobileNumber", mobile) })
        }
    }

    fun verify(mobile: String, reference: String, code: String): JsonElement {
        val issued = pending[mobile]?.takeIf { it.reference == reference }
            ?: throw BankServer.Failure(1, "لم يرسل رمز لهذا الرقم", "No code was sent to this number")
        if (!now().isBefore(issued.expiresAt)) {
            pending.remove(mobile)
            throw BankServer.Failure(1, "انتهت صلاحية الرمز", "The code has expired")
        }
        if (issued.code != code) throw BankServer.Failure(1, "الرمز غير صحيح", "Wrong code")
        pending.remove(mobile)
        return JsonObject(emptyMap())
    }

    companion object {
        const val LENGTH = 4
        const val TIMEOUT = 300L
    }
}
