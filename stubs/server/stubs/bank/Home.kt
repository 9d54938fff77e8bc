package stubs.bank

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * The stand-in server's home data: the services the dashboard offers and each customer's history.
 * Every customer starts with [SEEDED] transactions, one a day back from today.
 */
class Home(private val server: BankServer) {
    class Entry(
        val referenceNumber: String,
        val date: LocalDate,
        val description: String,
        val type: String,
        val amount: BigDecimal,
        var refundable: Boolean,
        /** Who paid it, when it is a payment received from a customer of the bank. */
        val payer: BankServer.Customer? = null,
    ) {
        /** The lookup's transaction type: 1 credit (a payment received), 2 debit. */
        val typeCode: String get() = if (type == "Payment") "1" else "2"
    }

    class Message(val id: Long, val title: String, val body: String, val date: LocalDate, var isRead: Boolean = false)

    private val histories = HashMap<String, MutableList<Entry>>()
    private val inboxes = HashMap<String, MutableList<Message>>()

    fun inbox(customer: BankServer.Customer): MutableList<Message> = synchronized(inboxes) {
        inboxes.getOrPut(customer.mobileNumber) {
            mutableListOf(
                Message(1, "Welcome", "Welcome to your wallet.", server.today()),
                Message(2, "Statement ready", "Your monthly statement is ready.", server.today().minusDays(1)),
            )
        }
    }

    /** The customer's notifications, newest first, and how many are unread. */
    fun notifications(customer: BankServer.Customer): JsonElement = buildJsonObject {
        val inbox = inbox(customer)
        put("notifications", buildJsonArray {
            inbox.sortedByDescending { it.date }.forEach {
                add(buildJsonObject {
                    put("id", it.id); put("title", it.title); put("body", it.body)
                    put("date", it.date.toString()); put("isRead", it.isRead)
                })
            }
        })
        put("numberOfUnreadNotifications", inbox.count { !it.isRead })
    }

    /** Marks the notification with the body's id read; an unknown id is refused. */
    fun markRead(customer: BankServer.Customer, body: JsonObject): JsonElement {
        val id = body["id"]?.jsonPrimitive?.content?.toLongOrNull()
        val message = inbox(customer).firstOrNull { it.id == id }
            ?: throw BankServer.Failure(1, "الإشعار غير موجود", "No such notification")
        message.isRead = true
        return notifications(customer)
    }

    fun history(customer: BankServer.Customer): MutableList<Entry> = synchronized(histories) {
        histories.getOrPut(customer.mobileNumber) {
            MutableList(SEEDED) { i ->
                val type = TYPES[i % TYPES.size]
                Entry("REF${1000 + i}", server.today().minusDays(i.toLong()), "$type ${i + 1}", type, BigDecimal(10 + i), type == "Payment")
            }
        }
    }

    /** The services, unread notifications count and, when someone is signed in, their profile. */
    fun dashboard(session: BankServer.Session): JsonElement = buildJsonObject {
        put("services", buildJsonArray {
            SERVICES.forEachIndexed { i, name ->
                add(buildJsonObject {
                    put("SrvProfileID", "${i + 1}"); put("ServiceName", name); put("SrvCode", name.uppercase())
                    put("Enabled", true); put("isTransfer", name == "Transfer")
                })
            }
        })
        put("numberOfUnreadNotifications", session.customer?.let { c -> inbox(c).count { !it.isRead } } ?: 0)
        session.customer?.let { put("custProfile", server.profile(it)) }
    }

    /** One page of the signed-in customer's history, filtered by the query in [body]. */
    fun transactions(customer: BankServer.Customer, body: JsonObject): JsonElement {
        val query = body["query"]?.jsonObject ?: JsonObject(emptyMap())
        fun text(key: String) = query[key]?.jsonPrimitive?.content?.takeIf { it != "null" && it.isNotBlank() }
        val from = text("fromDate")?.let { LocalDate.parse(it, QUERY_DATE) }
        val to = text("toDate")?.let { LocalDate.parse(it, QUERY_DATE) }
        val type = text("transactionType")
        val contains = text("contains")
        val refundable = body["refundable"]?.jsonPrimitive?.content == "true"
        val page = text("page")?.toInt() ?: 1
        val pageSize = text("pageSize")?.toInt()?.takeIf { it > 0 } ?: 20
        val matching = history(customer).filter {
            (from == null || !it.date.isBefore(from)) && (to == null || !it.date.isAfter(to)) &&
                (type == null || it.typeCode == type) &&
                (contains == null || it.description.contains(contains, ignoreCase = true)) &&
                (!refundable || it.refundable)
        }
        return buildJsonObject {
            put("transactionHistory", buildJsonArray {
                matching.drop((page - 1) * pageSize).take(pageSize).forEach { add(json(it)) }
            })
        }
    }

    // --- home: refund (RefundTransaction) ---
    /** Refunds a payment received: its amount leaves the balance, back to the payer, and it is marked refunded. */
    fun refund(customer: BankServer.Customer, body: JsonObject): JsonElement {
        val id = body["transactionId"]?.jsonPrimitive?.content
        val entry = history(customer).firstOrNull { it.referenceNumber == id && it.refundable }
            ?: throw BankServer.Failure(1, "لا يمكن استرداد هذه العملية", "This transaction cannot be refunded")
        synchronized(server) {
            if (customer.balance < entry.amount) throw BankServer.Failure(1, "الرصيد غير كاف", "Insufficient balance")
            customer.balance -= entry.amount
            entry.payer?.let { it.balance += entry.amount }
            entry.refundable = false
        }
        record(customer, "Refund of ${entry.referenceNumber}", entry.payer?.fullName ?: "the payer", entry.amount, payee = entry.payer, type = REFUND)
        throw Transfers.Done(
            "تم استرداد ${entry.referenceNumber}",
            "Refunded ${entry.amount.toPlainString()} of ${entry.referenceNumber}; balance ${customer.balance.toPlainString()}",
        )
    }
    // --- end home: refund ---

    /**
     * Records a movement in the histories, newest first: for [payer], [what] to [to], of [amount]
     * and its [fees], as a debit of [type]; for [payee], where it is a customer of the bank, a
     * payment of [amount] received from the payer, which it may refund unless it is a refund itself.
     */
    fun record(
        payer: BankServer.Customer, what: String, to: String, amount: BigDecimal, fees: BigDecimal = BigDecimal.ZERO,
        payee: BankServer.Customer? = null, type: String = "Transfer", reference: String = UUID.randomUUID().toString().take(8).uppercase(),
    ) {
        history(payer).add(0, Entry(reference, server.today(), "$what to $to", type, amount + fees, false))
        payee?.let { history(it).add(0, Entry(reference, server.today(), "$what from ${payer.fullName}", "Payment", amount, type != REFUND, payer)) }
    }

    private fun json(entry: Entry) = buildJsonObject {
        put("referenceNumber", entry.referenceNumber)
        put("date", entry.date.toString())
        put("description", entry.description)
        put("amount", entry.amount.toDouble())
        put("isCard", false)
    }

    companion object {
        const val SEEDED = 25
        const val REFUND = "Refund"
        val TYPES = listOf("Transfer", "Bill", "Payment")
        val SERVICES = listOf("Transfer", "Bills", "Cash Out", "Recharge")
        val QUERY_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-M-d")
    }
}
