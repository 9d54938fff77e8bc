// Part of the stand-in bank server (see BankServer.kt): the billers, the open bills of their
// subscribers, the mobile operators' recharge packages, and their payment from the customer's balance.
package stubs.bank

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

class Bills(private val server: BankServer) {
    /** A biller; [allowPart] when it takes part of a bill. */
    class Biller(val code: String, val enName: String, val arName: String, val allowPart: Boolean)

    /** What subscriber [billingNo] owes biller [billerCode] on bill [billNumber]. */
    class OpenBill(
        val billNumber: String,
        val billerCode: String,
        val billingNo: String,
        var due: BigDecimal,
        val customerName: String,
        val mobileNumber: String,
        val address: String,
    )

    /** A recharge bought: the mobile number, the package and the recharge value. */
    class Recharge(val mobileNumber: String, val packageName: String, val amount: BigDecimal)

    val billers = listOf(
        Biller("ELEC", "Electricity", "الكهرباء", allowPart = true),
        Biller("WATER", "Water", "المياه", allowPart = false),
        Biller("NET", "Internet", "الإنترنت", allowPart = false),
    )

    val open = CopyOnWriteArrayList(
        listOf(
            OpenBill("E-1001-11", "ELEC", "1001", BigDecimal("25.00"), "Demo Customer", "0791234567", "Amman"),
            OpenBill("W-2002-11", "WATER", "2002", BigDecimal("12.50"), "Demo Customer", "0791234567", "Amman"),
            OpenBill("W-2003-10", "WATER", "2003", BigDecimal("8.00"), "Second Home", "0791234567", "Irbid"),
            OpenBill("W-2003-11", "WATER", "2003", BigDecimal("9.50"), "Second Home", "0791234567", "Irbid"),
            OpenBill("N-3003-11", "NET", "3003", BigDecimal("2000.00"), "Demo Office", "0791234567", "Amman"),
        )
    )

    val recharges = CopyOnWriteArrayList<Recharge>()

    /** The mobile operators, by the first three digits of the number. */
    private val operators = mapOf("077" to "Orange", "078" to "Umniah", "079" to "Zain")

    /** The billers; only the one named when the request names a biller code. */
    fun billers(customer: BankServer.Customer, body: JsonObject): JsonElement {
        val billerCode = body.text("billerCode")
        return buildJsonObject {
            putJsonArray("categories") {}
            putJsonArray("billers") {
                billers.filter { billerCode.isEmpty() || it.code == billerCode }.forEach { biller ->
                    add(buildJsonObject {
                        put("billerCode", biller.code)
                        put("enShortName", biller.enName)
                        put("arShortName", biller.arName)
                        put("allowPart", biller.allowPart)
                        putJsonArray("serviceTypes") {
                            add(buildJsonObject { put("code", biller.code + "-BILL"); put("eName", "Bill"); put("aName", "فاتورة"); put("isPostPaid", true) })
                        }
                    })
                }
            }
        }
    }

    /** The open bills of each subscriber asked about; a subscriber with none is refused. */
    fun inquire(customer: BankServer.Customer, asked: JsonArray?): JsonElement {
        val found = asked.orEmpty().flatMap { element ->
            val bill = element.jsonObject
            val biller = biller(bill.text("billerCode"))
            open.filter { it.billerCode == biller.code && it.billingNo == bill.text("billingNo") }
                .ifEmpty { throw BankServer.Failure(1, "لا توجد فواتير مستحقة لهذا المشترك", "No open bill for this subscriber number") }
        }
        return buildJsonObject {
            putJsonArray("bills") {
                found.forEach {
                    add(buildJsonObject {
                        put("billNumber", it.billNumber)
                        put("billerCode", it.billerCode)
                        put("billingNo", it.billingNo)
                        put("dueAmount", it.due.toDouble())
                        put("customerName", it.customerName)
                        put("mobileNumber", it.mobileNumber)
                        put("address", it.address)
                    })
                }
            }
        }
    }

    /** The packages of the number's operator for the recharge value asked for. */
    fun packages(customer: BankServer.Customer, asked: JsonArray?): JsonElement {
        val bill = asked.orEmpty().firstOrNull()?.jsonObject ?: JsonObject(emptyMap())
        return buildJsonObject { put("packages", packagesOf(bill.text("number"), positive(bill.text("amount")))) }
    }

    /**
     * Pays the bills, or the recharge, of the request from the customer's balance, with one fee of
     * [FEE]: the PIN must be right, a bill paid in part only where its biller allows it, and the
     * balance must cover it all. The answer's text, Arabic and English, tells what was paid.
     */
    fun pay(customer: BankServer.Customer, body: JsonObject): Pair<String, String> {
        val authentication = body["authentication"] as? JsonObject
        if (authentication?.text("isBiometric") != "true" && (customer.pin == null || authentication?.text("clientPin") != customer.pin)) {
            throw BankServer.Failure(1, "الرقم السري غير صحيح", "Wrong PIN")
        }
        val items = (body["bills"] as? JsonArray).orEmpty().map { it.jsonObject }
        if (items.isEmpty()) throw BankServer.Failure(1, "لا يوجد ما يدفع", "Nothing to pay")
        synchronized(this) {
            val payments = items.map { bill ->
                if (bill.text("billServiceCode").isNotEmpty()) recharge(bill) else billPayment(bill)
            }
            val total = payments.fold(FEE) { sum, (amount, _) -> sum + amount }
            if (customer.balance < total) throw BankServer.Failure(1, "الرصيد غير كاف", "Insufficient balance")
            customer.balance -= total
            payments.forEach { (_, apply) -> apply() }
            // one row for the payment: to the subscribers paid, or the number recharged
            val what = if (items[0].text("billServiceCode").isEmpty()) "Bill payment" else "Recharge"
            server.home.record(customer, what, items.joinToString { it.text("billingNo").ifEmpty { it.text("billNumber") } }, total - FEE, FEE, type = "Bill")
            return "تم دفع ${total.toPlainString()}، الرصيد ${customer.balance.toPlainString()}" to
                "Paid ${total.toPlainString()} with the fee; balance ${customer.balance.toPlainString()}"
        }
    }

    private fun billPayment(bill: JsonObject): Pair<BigDecimal, () -> Unit> {
        val biller = biller(bill.text("billerCode"))
        val owed = open.firstOrNull {
            it.billerCode == biller.code && it.billingNo == bill.text("billingNo") &&
                (bill.text("billNumber").isEmpty() || it.billNumber == bill.text("billNumber"))
        } ?: throw BankServer.Failure(1, "لا توجد فواتير مستحقة لهذا المشترك", "No open bill for this subscriber number")
        val paid = positive(bill.text("paidAmount"))
        if (paid > owed.due) throw BankServer.Failure(1, "المبلغ أكبر من المستحق", "The amount is more than the bill's due amount")
        if (paid < owed.due && !biller.allowPart) {
            throw BankServer.Failure(1, "هذه الجهة لا تقبل الدفع الجزئي", "${biller.enName} takes only the full amount of a bill")
        }
        return paid to {
            owed.due -= paid
            if (owed.due.signum() == 0) open.remove(owed)
        }
    }

    private fun recharge(bill: JsonObject): Pair<BigDecimal, () -> Unit> {
        val amount = positive(bill.text("amount"))
        val chosen = packagesOf(bill.text("billNumber"), amount).map { it.jsonObject }.firstOrNull { it.text("eValue") == bill.text("billServiceCode") }
            ?: throw BankServer.Failure(1, "الباقة غير معروفة", "Unknown package")
        return amount to { recharges.add(Recharge(bill.text("billNumber"), chosen.text("eValue"), amount)) }
    }

    private fun packagesOf(number: String, amount: BigDecimal): JsonArray {
        val operator = operators[number.take(3)]?.takeIf { number.length == 10 && number.all(Char::isDigit) }
            ?: throw BankServer.Failure(1, "رقم الهاتف غير صالح", "Enter a mobile number of ten digits starting with 077, 078 or 079")
        val value = amount.stripTrailingZeros().toPlainString()
        return buildJsonArray {
            add(buildJsonObject {
                put("code", "$operator-$value-DATA"); put("aValue", "$value جيجا"); put("eValue", "$operator $value GB")
                put("description", "$operator $value GB data for 30 days")
            })
            add(buildJsonObject {
                put("code", "$operator-$value-MIN"); put("aValue", "${amount.toInt() * 60} دقيقة"); put("eValue", "$operator ${amount.toInt() * 60} minutes")
                put("description", "$operator ${amount.toInt() * 60} minutes for 30 days")
            })
        }
    }

    private fun biller(code: String) = billers.firstOrNull { it.code == code }
        ?: throw BankServer.Failure(1, "الجهة غير معروفة", "Unknown biller")

    private fun positive(amount: String): BigDecimal = amount.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO }
        ?: throw BankServer.Failure(1, "أدخل مبلغا أكبر من صفر", "Enter an amount greater than zero")

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content ?: ""

    companion object {
        /** The fee of a bill or recharge payment, as the bank quotes it (Transfers.fee). */
        val FEE = BigDecimal("0.50")
    }
}
