// Part of the stand-in bank server (see BankServer.kt): transfers between its customers and out to
// other banks, their fees, and payment requests kept until they are paid.
package stubs.bank

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Transfers(private val server: BankServer) {
    /** A transfer resolved and waiting for its fees to be shown and its sender to confirm. */
    class Pending(val sender: BankServer.Customer, val service: String, val receiver: BankServer.Customer?, val receiverId: String)

    /** Money [requester] asked [payer] for; kept until paid. */
    class Request(val id: String, val requester: BankServer.Customer, val payer: BankServer.Customer, val amount: BigDecimal)

    val pending = ConcurrentHashMap<String, Pending>()
    val requests = ConcurrentHashMap<String, Request>()

    /** The fee for [amount] under [service]: wallets 1% (at least 0.25), own bank free, other banks 2.00, business 0.5%, merchants and bills 0.50. */
    fun fee(service: String, amount: BigDecimal): BigDecimal = when (service) {
        TO_BEA -> BigDecimal.ZERO
        TO_LOCAL_BANK -> BigDecimal("2.00")
        TO_BUSINESS -> amount.multiply(BigDecimal("0.005"))
        TO_MERCHANT, MERCHANT_SCAN -> BigDecimal("0.50")
        in WALLET -> amount.multiply(BigDecimal("0.01")).max(BigDecimal("0.25"))
        else -> BigDecimal("0.50")
    }.setScale(2, RoundingMode.HALF_UP)

    /** Step one: the receiver is looked up under the service; the answer names the transfer to confirm. */
    fun inquiry(sender: BankServer.Customer, receiverId: String, service: String, amount: String): JsonElement {
        positive(amount)
        val receiver = receiverOf(service, receiverId)
        if (receiver === sender) throw BankServer.Failure(1, "لا يمكن التحويل إلى نفسك", "You cannot transfer to yourself")
        val transAuth = UUID.randomUUID().toString()
        pending[transAuth] = Pending(sender, service, receiver, receiverId)
        return buildJsonObject {
            put("serviceId", service)
            put("transAuth", transAuth)
            put("receiverName", receiver?.fullName ?: receiverId)
        }
    }

    fun fees(body: JsonObject): JsonElement {
        val amount = positive(body["transactionRequest"]?.jsonObject?.text("amount") ?: "")
        return buildJsonObject { put("fees", fee(body.text("destinationAccount"), amount).toDouble()) }
    }

    /** Step two: the confirmed transfer; the sender's PIN is checked and the balances moved. */
    fun execute(sender: BankServer.Customer, body: JsonObject): JsonElement {
        val transfer = pending[body.text("transAuth")]?.takeIf { it.sender === sender && it.service == body.text("serviceId") }
            ?: throw BankServer.Failure(1, "العملية غير معروفة", "Unknown transfer")
        checkPin(sender, body["authentication"]?.jsonObject)
        val amount = positive(body.text("amount"))
        val fees = fee(transfer.service, amount)
        move(sender, transfer.receiver, amount, fees)
        pending.remove(body.text("transAuth"))
        val reference = UUID.randomUUID().toString().take(8).uppercase()
        server.home.record(sender, "Transfer", transfer.receiverId, amount, fees, transfer.receiver, reference = reference)
        throw Done(
            "تم التحويل، الرقم المرجعي $reference",
            "Transferred ${amount.toPlainString()} to ${transfer.receiverId}, reference $reference; balance ${sender.balance.toPlainString()}",
            entity(reference, transfer.receiverId, body.text("note"), amount, fees),
        )
    }

    /** A QR code the server issued: whom it pays, and how much. */
    fun validateQr(qrCode: String): JsonElement {
        val issued = server.qrCodes.issued[qrCode] ?: server.qrCodes.printed(qrCode, server.customers.values) ?: throw BankServer.Failure(1, "رمز غير صالح", "Unknown QR code")
        return buildJsonObject {
            put("switchId", issued.customer.mobileNumber)
            put("transactionAmount", issued.amount.toDouble())
        }
    }

    fun startRequest(requester: BankServer.Customer, body: JsonObject): JsonElement {
        val amount = positive(body["transrefref"]?.jsonObject?.text("amount") ?: "")
        val payer = server.customers[body.text("destinationIBAN")]?.takeIf { it !== requester }
            ?: throw BankServer.Failure(1, "المستلم غير معروف", "Unknown receiver")
        val id = UUID.randomUUID().toString().take(8).uppercase()
        requests[id] = Request(id, requester, payer, amount)
        throw Done("تم إرسال الطلب $id", "Request $id for ${amount.toPlainString()} sent to ${payer.mobileNumber}")
    }

    /** The payer names the requester's mobile number and gives the PIN; the oldest request between them is shown. */
    fun completeRequest(payer: BankServer.Customer, body: JsonObject): JsonElement {
        checkPin(payer, body["userAuthentication"]?.jsonObject)
        val request = requests.values.filter { it.payer === payer && it.requester.mobileNumber == body.text("otp") }.minByOrNull { it.id }
            ?: throw BankServer.Failure(1, "لا يوجد طلب دفع", "No payment request from this number")
        return entity(request.id, request.requester.mobileNumber, request.id, request.amount, fee(REQUEST, request.amount))
    }

    fun confirmRequest(payer: BankServer.Customer, body: JsonObject): JsonElement {
        val request = requests[body.text("reasonCode")]?.takeIf { it.payer === payer }
            ?: throw BankServer.Failure(1, "لا يوجد طلب دفع", "No such payment request")
        checkPin(payer, body["authenticationIntent"]?.jsonObject)
        move(payer, request.requester, request.amount, fee(REQUEST, request.amount))
        requests.remove(request.id)
        server.home.record(payer, "Requested payment", request.requester.mobileNumber, request.amount, fee(REQUEST, request.amount), request.requester, reference = request.id)
        throw Done("تم الدفع", "Paid ${request.amount.toPlainString()} to ${request.requester.mobileNumber}; balance ${payer.balance.toPlainString()}")
    }

    /** A success told in its own words (the envelope's text), with its [body]. */
    class Done(val aDesc: String, val eDesc: String, val body: JsonElement = JsonObject(emptyMap())) : Exception(eDesc)

    private fun receiverOf(service: String, id: String): BankServer.Customer? = when (service) {
        TO_LOCAL_BANK -> {
            if (id.length !in 6..16) throw BankServer.Failure(1, "رقم الحساب غير صالح", "Invalid account number")
            null
        }
        TO_BEA -> server.customers.values.firstOrNull { it.accountNumber == id } ?: unknown()
        TO_BUSINESS, TO_MERCHANT -> server.customers.values.firstOrNull { it.accountNumber == id && it.isMerchant } ?: unknown()
        else -> server.customers[id] ?: unknown()
    }

    private fun unknown(): Nothing = throw BankServer.Failure(1, "المستلم غير معروف", "Unknown receiver")

    private fun checkPin(customer: BankServer.Customer, authentication: JsonObject?) {
        val biometric = authentication?.text("isBiometric") == "true"
        if (!biometric && (customer.pin == null || authentication?.text("clientPin") != customer.pin)) {
            throw BankServer.Failure(1, "الرقم السري غير صحيح", "Wrong PIN")
        }
    }

    private fun move(sender: BankServer.Customer, receiver: BankServer.Customer?, amount: BigDecimal, fees: BigDecimal) {
        synchronized(server) {
            if (sender.balance < amount + fees) throw BankServer.Failure(1, "الرصيد غير كاف", "Insufficient balance")
            sender.balance -= amount + fees
            receiver?.let { it.balance += amount }
        }
    }

    private fun positive(amount: String): BigDecimal = amount.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO }
        ?: throw BankServer.Failure(1, "أدخل مبلغا أكبر من صفر", "Enter an amount greater than zero")

    private fun entity(reference: String, receiver: String, reason: String, amount: BigDecimal, fees: BigDecimal) = buildJsonObject {
        put("referenceNumber", reference)
        put("receiver", receiver)
        put("reason", reason)
        put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString())
        put("fees", fees.toPlainString())
        put("total", (amount + fees).setScale(2, RoundingMode.HALF_UP).toPlainString())
    }

    private fun JsonObject.text(key: String): String = (this[key] as? kotlinx.serialization.json.JsonPrimitive)?.content ?: ""

    companion object {
        const val TO_BEA = "TransferToBea"
        const val TO_LOCAL_BANK = "TransferToLocalBank"
        const val TO_BUSINESS = "TransferToBusiness"
        const val TO_MERCHANT = "TransferToMerchant"
        const val MERCHANT_SCAN = "M2PScanQr"
        const val REQUEST = "RequestPayment"
        val WALLET = setOf("P2P(MT)SenderWallet", "M2PSenderWallet", "P2PScanQr")
    }
}
