// Part of the stand-in bank server (see BankServer.kt): what a signed-in customer changes in the
// settings screens, checked and kept as the bank would.
package stubs.bank

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.ConcurrentHashMap

/** The customers' settings, by mobile number, and the changes of password and PIN. */
class Settings {
    /** The switches a customer keeps with the bank. */
    class Kept(var biometric: Boolean = false, var secondFactor: Boolean = false, var locationServices: Boolean = false)

    val kept = ConcurrentHashMap<String, Kept>()

    fun of(customer: BankServer.Customer): Kept = kept.getOrPut(customer.mobileNumber) { Kept() }

    /** Sets one of [customer]'s switches. */
    fun set(customer: BankServer.Customer, change: Kept.() -> Unit): JsonElement {
        of(customer).change()
        return JsonObject(emptyMap())
    }

    fun changePassword(customer: BankServer.Customer, old: String, new: String, confirm: String): JsonElement {
        if (customer.password != old) throw BankServer.Failure(1, "كلمة المرور الحالية غير صحيحة", "The current password is wrong")
        if (new != confirm) throw BankServer.Failure(1, "كلمتا المرور غير متطابقتين", "The passwords do not match")
        if (new.length < 8 || new.none { it.isLetter() } || new.none { it.isDigit() }) {
            throw BankServer.Failure(1, "كلمة المرور ضعيفة", "The new password is too weak")
        }
        customer.password = new
        return JsonObject(emptyMap())
    }

    /** [old] is null when the customer forgot the PIN and confirmed a one-time password instead. */
    fun changePin(customer: BankServer.Customer, old: String?, new: String, confirm: String): JsonElement {
        if (old != null && customer.pin != old) throw BankServer.Failure(1, "الرمز السري الحالي غير صحيح", "The current PIN is wrong")
        if (!PIN.matches(new)) throw BankServer.Failure(1, "الرمز السري أربعة أرقام", "The PIN must be four digits")
        if (new != confirm) throw BankServer.Failure(1, "الرمزان غير متطابقين", "The PINs do not match")
        customer.pin = new
        return JsonObject(emptyMap())
    }

    private val PIN = Regex("[0-9]{4}")
}
