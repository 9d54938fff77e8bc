// Part of the stand-in bank server (see BankServer.kt): the customers' profiles, what they set
// themselves (nickname, e-mail, address, picture), what the bank verified of who they are, and
// whether the wallet is their default account.
package stubs.bank

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

/** The customers' profiles, by mobile number. */
class Profiles {
    /** A customer's profile; [kycLevel] is how far the bank verified them: Basic, Lite or Full. */
    class Details(
        var nickname: String = "",
        var email: String = "",
        var address: String = "",
        /** The picture as Base64; blank when there is none. */
        var image: String = "",
        var isDefaultAccount: Boolean = false,
        val kycLevel: String = "Basic",
        val customerId: String = "",
        val dateOfBirth: String = "",
        val governorate: String = "",
        val nationality: String = "",
        val idType: String = "",
        val idNumber: String = "",
        val gender: String = "",
        val smsLanguage: String = "en",
    )

    val kept = ConcurrentHashMap<String, Details>()

    init {
        kept["0791234567"] = Details(
            email = "demo@example.com", address = "Amman, Rainbow Street", kycLevel = "Full", customerId = "100200",
            dateOfBirth = "15/03/1990", governorate = "Amman", nationality = "Jordanian", idType = "National ID",
            idNumber = "9901012345", gender = "M",
        )
    }

    fun of(customer: BankServer.Customer): Details = kept.getOrPut(customer.mobileNumber) { Details() }

    /** The profile as the app reads it, the "details" of the customer it is sent. */
    fun json(customer: BankServer.Customer) = of(customer).run {
        buildJsonObject {
            put("nickname", nickname)
            put("email", email)
            put("address", address)
            put("kycLevel", kycLevel)
            put("customerId", customerId)
            put("dateOfBirth", dateOfBirth)
            put("governorate", governorate)
            put("nationality", nationality)
            put("idType", idType)
            put("idNumber", idNumber)
            put("gender", gender)
            put("smsLanguage", smsLanguage)
            put("isDefaultAccount", isDefaultAccount)
        }
    }

    /** Keeps what the customer changed; a null [image] keeps the picture. An e-mail, when given, must be an address. */
    fun update(customer: BankServer.Customer, nickname: String, email: String, address: String, image: String?) {
        if (email.isNotBlank() && !EMAIL.matches(email)) {
            throw BankServer.Failure(1, "البريد الإلكتروني غير صحيح", "The e-mail address is not valid")
        }
        of(customer).apply {
            this.nickname = nickname
            this.email = email
            this.address = address
            image?.let { this.image = it }
        }
    }

    /** Makes [accountNumber], which must be the customer's wallet, their default account. */
    fun setDefault(customer: BankServer.Customer, accountNumber: String) {
        if (accountNumber != customer.accountNumber) throw BankServer.Failure(1, "الحساب غير معروف", "Unknown account")
        of(customer).isDefaultAccount = true
    }

    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
}
