// Stand-in for the bank's server (not available here): see BankServer below.
package stubs.bank

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the bank's server, which cannot be had here. It listens on 127.0.0.1 and answers
 * each operation, POSTed to /api/<operation> in the app's request envelope, in the app's response
 * envelope. It keeps customers, their accounts and the device sessions in memory and does the
 * work for real: tokens are issued per device and expire, and signing in binds a customer to the
 * session.
 */
class BankServer : AutoCloseable {
    class Customer(
        val mobileNumber: String,
        var password: String,
        val fullName: String,
        val accountNumber: String,
        var balance: BigDecimal,
        val isMerchant: Boolean = false,
        var pin: String? = null,
    )

    /**
     * A device's session: valid before [expiresOn], signed in while [customer] is set; push messages
     * go to [pushToken] while it is set.
     */
    class Session(val deviceId: String, var expiresOn: LocalDate, var customer: Customer? = null, var pushToken: String? = null)

    class Failure(val code: Int, val aDesc: String, val eDesc: String) : Exception(eDesc)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val customers = ConcurrentHashMap<String, Customer>()
    val sessions = ConcurrentHashMap<String, Session>()
    val otps = Otps()
    val qrCodes = QrCodes()
    val bills = Bills(this)
    val transfers = Transfers(this)
    val settings = Settings()
    val profiles = Profiles()

    /** Today's date, as the server sees it. */
    var today: () -> LocalDate = LocalDate::now

    /** New customers' registration (Registration.kt). */
    val registration = Registration(this)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/api/"

    val beneficiaries = Beneficiaries()

    val cash = Cash(this)

    private val operations: Map<String, (JsonObject, Session?, JsonObject) -> JsonElement> = mapOf(
        "GenerateToken" to { header, _, _ -> generateToken(header.text("deviceId")) },
        "Lookup" to { _, session, body -> valid(session); Lookups.answer(body.text("lookupName")) },
        "Login" to { _, session, body -> login(valid(session), body.text("mobileNumber"), body.text("password")) },
        "Logout" to { _, session, _ -> valid(session).customer = null; JsonObject(emptyMap()) },
        "AllowNotification" to { _, session, body ->
            valid(session).pushToken = body.text("token").takeIf { body.text("enabled") == "true" }
            JsonObject(emptyMap())
        },
        // one-time passwords and the common screens (Otp.kt)
        "RequestOtp" to { _, session, body -> valid(session); otps.issue(body.text("mobileNumber")) },
        "VerifyOtp" to { _, session, body -> valid(session); otps.verify(body.text("mobileNumber"), body.text("utr"), body.text("otp")) },
        "GenerateQR" to { _, session, body -> qrCodes.generate(signedIn(session), body.text("amount")) },
        // Pre-login: forgotten password, new password, new PIN (see the block below).
        "ForgetPassword" to { _, session, body -> forgetPassword(valid(session), body.text("mobileNumber"), body.flag("isMerchant")) },
        "CreatePassword" to { _, session, body -> createPassword(valid(session), body.text("mobileNumber"), body.text("password"), body.flag("isMerchant")) },
        "CreateNewPin" to { _, session, body -> createNewPin(valid(session), body.text("mobileNumber"), body.text("pin")) },
        // Home: the dashboard (guests too) and the signed-in customer's history; see Home.kt.
        "Dashboard" to { _, session, _ -> home.dashboard(valid(session)) },
        "Transactions" to { _, session, body -> home.transactions(signedIn(session), body) },
        "Notifications" to { _, session, _ -> home.notifications(signedIn(session)) },
        "UpdateNotification" to { _, session, body -> home.markRead(signedIn(session), body) },
        // home: refund a payment received (Home.refund)
        "RefundTransaction" to { _, session, body -> home.refund(signedIn(session), body) },
        // registration of new customers (Registration.kt)
        "ValidateRegister" to { _, session, body -> valid(session); registration.validate(body) },
        "UploadImages" to { _, session, body -> valid(session); registration.upload(body) },
        "RegisterUser" to { _, session, body -> valid(session); registration.register(body) },
        // billers, open bills, recharge packages and their payment (Bills.kt)
        "GetBillers" to { _, session, body -> bills.billers(signedIn(session), body) },
        "BillInquiry" to { _, session, body -> bills.inquire(signedIn(session), body["bills"] as? JsonArray) },
        "GetPackages" to { _, session, body -> bills.packages(signedIn(session), body["bills"] as? JsonArray) },
        "BillPayment" to { _, session, body ->
            val customer = signedIn(session)
            val (aDesc, eDesc) = bills.pay(customer, body)
            throw Transfers.Done(aDesc, eDesc, buildJsonObject { put("custProfile", profile(customer)) })
        },
        // transfers, their fees, QR codes paid and payment requests (Transfers.kt)
        "TransferInquiry" to { _, session, body -> transfers.inquiry(signedIn(session), body.text("receiver"), body.text("service"), body.text("amount")) },
        "CalculateFees" to { _, session, body -> signedIn(session); transfers.fees(body) },
        "Transfer" to { _, session, body -> transfers.execute(signedIn(session), body) },
        "ValidateQR" to { _, session, body -> signedIn(session); transfers.validateQr(body.text("qrCode")) },
        "StartRequestPayment" to { _, session, body -> transfers.startRequest(signedIn(session), body) },
        "CompleteRequestPayment" to { _, session, body -> transfers.completeRequest(signedIn(session), body) },
        "ConfirmRequestPayment" to { _, session, body -> transfers.confirmRequest(signedIn(session), body) },
        // Beneficiaries (Beneficiaries.kt)
        "GetBeneficiaries" to { _, session, _ -> beneficiaries.list(valid(session)) },
        "AddUpdateBeneficiary" to { _, session, body -> beneficiaries.addUpdate(valid(session), body["beneficiary"] as? JsonObject ?: JsonObject(emptyMap())) },
        "DeleteBeneficiary" to { _, session, body -> beneficiaries.delete(valid(session), body.text("id")) },
        // settings of the signed-in customer (Settings.kt)
        "ChangePassword" to { _, session, body -> settings.changePassword(signedIn(session), body.text("oldPassword"), body.text("newPassword"), body.text("confirmPassword")) },
        "ChangePinCode" to { _, session, body -> settings.changePin(signedIn(session), body["oldPin"]?.jsonPrimitive?.contentOrNull, body.text("newPin"), body.text("confirmPin")) },
        "EnableBiometric" to { _, session, body -> settings.set(signedIn(session)) { biometric = body.text("enabled") == "true" } },
        "SetSecondFactorAuthentication" to { _, session, body -> settings.set(signedIn(session)) { secondFactor = body.text("enabled") == "true" } },
        "ChangeLocationServices" to { _, session, body -> settings.set(signedIn(session)) { locationServices = body.text("enabled") == "true" } },
        // cash-in codes at ATMs, and cash-outs by agent, ATM and IBAN from the balance (Cash.kt)
        "ATMCashIn" to { _, session, body -> cash.cashIn(signedIn(session), body) },
        "AgentCashOut" to { _, session, body -> cash.cashOut(signedIn(session), Cash.AGENT, body) },
        "ATMCashOut" to { _, session, body -> cash.cashOut(signedIn(session), Cash.ATM, body) },
        "IbanCashOut" to { _, session, body -> cash.cashOut(signedIn(session), Cash.IBAN, body) },
        // the signed-in customer's profile, answered with the profile as changed (Profile.kt)
        "UpdateProfile" to { _, session, body ->
            val customer = signedIn(session)
            profiles.update(customer, body.text("nickname"), body.text("email"), body.text("address"), body["image"]?.jsonPrimitive?.contentOrNull)
            buildJsonObject { put("custProfile", profile(customer)) }
        },
        "SetDefaultAccount" to { _, session, body ->
            val customer = signedIn(session)
            profiles.setDefault(customer, body.text("accountNumber"))
            buildJsonObject { put("custProfile", profile(customer)) }
        },
    )

    val home = Home(this)

    init {
        customers["0791234567"] = Customer("0791234567", "Passw0rd1", "Demo Customer", "0011223344", BigDecimal("1000.00"), pin = "1357")
        // Has no PIN yet: signing in leads to verifying the account and creating one.
        customers["0796666666"] = Customer("0796666666", "Passw0rd4", "New Customer", "0011225566", BigDecimal("200.00"))
        // a second customer and a merchant, to receive transfers and payment requests
        customers["0797654321"] = Customer("0797654321", "Passw0rd2", "Second Customer", "0055667788", BigDecimal("500.00"), pin = "2468")
        customers["0790000001"] = Customer("0790000001", "Passw0rd3", "Demo Shop", "0099887766", BigDecimal("0.00"), isMerchant = true, pin = "1111")
        // transfer: a second merchant, since only merchants reach request payment, so that one shop
        // can pay what another requested
        customers["0790000002"] = Customer("0790000002", "Passw0rd5", "Second Shop", "0099881122", BigDecimal("300.00"), isMerchant = true, pin = "2222")
        http.createContext("/api/") { exchange -> exchange.use { answer(it) } }
    }

    fun start(): BankServer = apply { http.start() }

    override fun close() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val header = request["header"]?.jsonObject ?: JsonObject(emptyMap())
        val session = sessions[header.text("token")]?.takeIf { it.deviceId == header.text("deviceId") }
        val response = try {
            val operation = operations[exchange.requestURI.path.removePrefix("/api/")]
                ?: throw Failure(1, "خدمة غير معروفة", "Unknown service")
            envelope(0, "تمت العملية بنجاح", "Done", operation(header, session, request["body"]?.jsonObject ?: JsonObject(emptyMap())))
        } catch (done: Transfers.Done) {
            envelope(0, done.aDesc, done.eDesc, done.body)
        } catch (failure: Failure) {
            envelope(failure.code, failure.aDesc, failure.eDesc, JsonObject(emptyMap()))
        }
        val bytes = response.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(code: Int, aDesc: String, eDesc: String, body: JsonElement) = buildJsonObject {
        put("a2AResponse", buildJsonObject {
            put("header", buildJsonObject {
                put("result", buildJsonObject { put("errorCode", code); put("aDesc", aDesc); put("eDesc", eDesc) })
            })
            put("body", body)
        })
    }


    /** The session in use; it must exist and be used before the day it expires. */
    private fun valid(session: Session?): Session {
        if (session == null || !today().isBefore(session.expiresOn)) {
            throw Failure(SESSION_TIME_OUT, "انتهت الجلسة", "Your session has ended")
        }
        return session
    }

    /** The customer signed in on the session; a guest is refused. */
    private fun signedIn(session: Session?): Customer =
        valid(session).customer ?: throw Failure(1, "يرجى تسجيل الدخول", "Sign In Please")

    private fun generateToken(deviceId: String): JsonElement {
        if (deviceId.isBlank()) throw Failure(1, "الجهاز غير معروف", "Unknown device")
        val token = UUID.randomUUID().toString()
        val session = Session(deviceId, today().plusDays(TOKEN_DAYS))
        sessions[token] = session
        return buildJsonObject {
            put("token", token)
            put("tokenExpireDate", session.expiresOn.format(DATE))
        }
    }

    private fun login(session: Session, mobileNumber: String, password: String): JsonElement {
        val customer = customers[mobileNumber]?.takeIf { it.password == password }
            ?: throw Failure(1, "رقم الهاتف أو كلمة المرور غير صحيحة", "Wrong mobile number or password")
        session.customer = customer
        return buildJsonObject { put("custProfile", profile(customer)) }
    }

    fun profile(customer: Customer) = buildJsonObject {
        put("mobileNumber", customer.mobileNumber)
        put("fullName", customer.fullName)
        put("accountNumber", customer.accountNumber)
        put("availableBalance", customer.balance.toPlainString())
        put("isMerchant", customer.isMerchant)
        put("hasPin", customer.pin != null)
        put("details", profiles.json(customer))
    }

    // --- Pre-login: forgotten password, new password, new PIN ---------------------------------

    /** Per session, the mobile number whose password reset is under way. */
    val passwordResets = ConcurrentHashMap<Session, String>()

    /** The customer with this mobile number and kind (customer or merchant), or a refusal. */
    private fun customerOf(mobileNumber: String, isMerchant: Boolean): Customer =
        customers[mobileNumber]?.takeIf { it.isMerchant == isMerchant }
            ?: throw Failure(1, "لا يوجد عميل بهذا الرقم", "No customer has this mobile number")

    /** A known customer may reset their password; the app confirms it by OTP, then sets it. */
    private fun forgetPassword(session: Session, mobileNumber: String, isMerchant: Boolean): JsonElement {
        customerOf(mobileNumber, isMerchant)
        passwordResets[session] = mobileNumber
        return buildJsonObject { put("mobileNumber", mobileNumber) }
    }

    /** Changes the password of the customer whose reset this session started. */
    private fun createPassword(session: Session, mobileNumber: String, password: String, isMerchant: Boolean): JsonElement {
        if (passwordResets[session] != mobileNumber) throw Failure(1, "لم يطلب تغيير كلمة المرور", "No password reset was asked for")
        if (password.isBlank()) throw Failure(1, "كلمة المرور فارغة", "The password is empty")
        customerOf(mobileNumber, isMerchant).password = password
        passwordResets.remove(session)
        return JsonObject(emptyMap())
    }

    /** Gives the customer signed in on this session a PIN of four digits. */
    private fun createNewPin(session: Session, mobileNumber: String, pin: String): JsonElement {
        val customer = session.customer?.takeIf { it.mobileNumber == mobileNumber }
            ?: throw Failure(1, "لم يتم تسجيل الدخول", "You are not signed in")
        if (!PIN.matches(pin)) throw Failure(1, "الرمز السري أربعة أرقام", "The PIN must be four digits")
        customer.pin = pin
        return JsonObject(emptyMap())
    }

    private fun JsonObject.flag(key: String): Boolean = this[key]?.jsonPrimitive?.content == "true"

    private val PIN = Regex("[0-9]{4}")

    // --- end of pre-login ------------------------------------------------------------------------
    /** The customer signed in on a valid session. */
    private fun JsonObject.text(key: String): String = this[key]?.jsonPrimitive?.content ?: ""

    companion object {
        const val SESSION_TIME_OUT = 16
        const val TOKEN_DAYS = 30L
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
    }
}
