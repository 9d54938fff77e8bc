// Part of the stand-in bank server (see BankServer.kt): the QR codes customers show to be paid.
package stubs.bank

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The codes issued, each naming the customer to be paid and the amount, kept for the payer's scan. */
class QrCodes {
    class Issued(val customer: BankServer.Customer, val amount: BigDecimal)

    val issued = ConcurrentHashMap<String, Issued>()

    fun generate(customer: BankServer.Customer, amount: String): JsonElement {
        val value = amount.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO }
            ?: throw BankServer.Failure(1, "أدخل مبلغا أكبر من صفر", "Enter an amount greater than zero")
        val code = "WALLET-QR|${customer.accountNumber}|${customer.fullName}|${value.toPlainString()}|${UUID.randomUUID().toString().take(8)}"
        issued[code] = Issued(customer, value)
        return buildJsonObject { put("qrCodeValue", code) }
    }

    // --- home: scan to pay ---
    /**
     * A wallet's printed code, "WALLET-QR|<account number>": it names whom to pay but no amount,
     * which the payer then types.
     */
    fun printed(code: String, customers: Collection<BankServer.Customer>): Issued? =
        code.split("|").takeIf { it.size == 2 && it[0] == "WALLET-QR" }
            ?.let { parts -> customers.firstOrNull { it.accountNumber == parts[1] } }
            ?.let { Issued(it, BigDecimal.ZERO) }
    // --- end home: scan to pay ---
}
