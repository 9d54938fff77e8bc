// Part of the stand-in bank server (see BankServer.kt): cash paid in at an ATM against a code it
// issues, and cash taken out of the balance at an agent, at an ATM against a code, or to a bank
// account by IBAN.
package stubs.bank

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class Cash(private val server: BankServer) {
    /** A code issued for [customer]: cash of [amount] paid in (or taken out) at an ATM against it. */
    class AtmCode(val code: String, val customer: BankServer.Customer, val amount: BigDecimal)

    /** The agents, by code. */
    val agents = mapOf("1001" to "City agent", "1002" to "Market agent")

    /** Cash-in codes issued and not yet used at an ATM, by code. */
    val cashIns = ConcurrentHashMap<String, AtmCode>()

    /** Cash-out codes issued (their cash already taken from the balance) and not yet used, by code. */
    val cashOuts = ConcurrentHashMap<String, AtmCode>()

    /** Issues and keeps the code against which the customer pays [amount] in at an ATM; the PIN must be right. */
    fun cashIn(customer: BankServer.Customer, body: JsonObject): JsonElement {
        checkPin(customer, body["userAuthentication"] as? JsonObject)
        val amount = amountOf(body)
        val issued = AtmCode(newCode(), customer, amount)
        cashIns[issued.code] = issued
        return buildJsonObject {
            put("code", issued.code)
            put("amount", amount.toPlainString())
        }
    }

    /**
     * Takes a cash-out under [service] (Transfers.fee prices it) from the balance: the PIN must be
     * right, the agent known or the IBAN well formed, and the balance must cover it with the fee.
     * An ATM cash-out gets a code, kept until used. The answer's text tells the new balance.
     */
    fun cashOut(customer: BankServer.Customer, service: String, body: JsonObject): JsonElement {
        checkPin(customer, body["userAuthentication"] as? JsonObject)
        val destination = body.text("destinationIBAN")
        val to = when (service) {
            AGENT -> agents[destination]?.let { "$it ($destination)" } ?: throw BankServer.Failure(1, "الوكيل غير معروف", "Unknown agent")
            IBAN -> destination.takeIf { IBAN_FORMAT.matches(it) } ?: throw BankServer.Failure(1, "رقم الآيبان غير صالح", "Invalid IBAN")
            else -> "ATM"
        }
        val amount = amountOf(body)
        val total = amount + server.transfers.fee(service, amount)
        synchronized(server) {
            if (customer.balance < total) throw BankServer.Failure(1, "الرصيد غير كاف", "Insufficient balance")
            customer.balance -= total
        }
        server.home.record(customer, "Cash out", to, amount, total - amount)
        val code = if (service == ATM) newCode().also { cashOuts[it] = AtmCode(it, customer, amount) } else ""
        val atm = if (code.isEmpty()) "" else "; enter code $code at the ATM"
        throw Transfers.Done(
            "تم سحب ${amount.toPlainString()}${if (code.isEmpty()) "" else "، الرمز $code"}، الرصيد ${customer.balance.toPlainString()}",
            "Cashed out ${amount.toPlainString()} to $to$atm; balance ${customer.balance.toPlainString()}",
            buildJsonObject {
                put("code", code)
                put("amount", amount.toPlainString())
                put("custProfile", server.profile(customer))
            },
        )
    }

    private fun newCode() = (1..6).joinToString("") { Random.nextInt(10).toString() }

    private fun amountOf(body: JsonObject): BigDecimal =
        (body["transrefref"] as? JsonObject)?.text("amount")?.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO }
            ?.setScale(2, RoundingMode.HALF_UP)
            ?: throw BankServer.Failure(1, "أدخل مبلغا أكبر من صفر", "Enter an amount greater than zero")

    private fun checkPin(customer: BankServer.Customer, authentication: JsonObject?) {
        if (authentication?.text("isBiometric") != "true" && (customer.pin == null || authentication?.text("clientPin") != customer.pin)) {
            throw BankServer.Failure(1, "الرقم السري غير صحيح", "Wrong PIN")
        }
    }

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.content ?: ""

    companion object {
        const val AGENT = "AgentCashOut"
        const val ATM = "ATMCashOut"
        const val IBAN = "IbanCashOut"
        private val IBAN_FORMAT = Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")
    }
}
