// Part of the stand-in bank server: its reference lists.
package stubs.bank

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The stand-in bank's reference lists, answered by the Lookup operation by name. */
object Lookups {
    private fun entries(vararg items: Array<String>): JsonArray = buildJsonArray {
        items.forEach { (code, arabic, english) ->
            add(buildJsonObject { put("code", code); put("aValue", arabic); put("eValue", english) })
        }
    }

    private fun text(english: String): JsonArray = buildJsonArray {
        add(buildJsonObject { put("code", "1"); put("eValue", english); put("description", english) })
    }

    private fun places(type: String, vararg names: String): JsonArray = buildJsonArray {
        names.forEachIndexed { i, name ->
            add(buildJsonObject {
                put("name", name); put("address", "$name street"); put("latitude", 31.95 + i / 100.0)
                put("longitude", 35.91 + i / 100.0); put("type", type)
            })
        }
    }

    private val lists: Map<String, JsonArray> = mapOf(
        "nationalities" to entries(arrayOf("478", "محلي", "Local"), arrayOf("1", "أجنبي", "Foreign")),
        "idType" to entries(arrayOf("1", "هوية مدنية", "Civil ID"), arrayOf("2", "جواز سفر", "Passport")),
        "TransactionTypes" to entries(arrayOf("1", "دائن", "Credit"), arrayOf("2", "مدين", "Debit")),
        "termsCondition" to text("<p>Keep your PIN and password secret. Transfers cannot be undone.</p>"),
        "walletIDTypes" to entries(arrayOf("1", "محفظة", "Wallet")),
        "personIDTypes" to entries(arrayOf("1", "هوية مدنية", "Civil ID"), arrayOf("2", "جواز سفر", "Passport")),
        "city" to entries(arrayOf("1", "عمان", "Amman"), arrayOf("2", "إربد", "Irbid")),
        "banks" to entries(arrayOf("1", "البنك الأول", "First Bank"), arrayOf("2", "البنك الثاني", "Second Bank")),
        "ttcPayment" to entries(arrayOf("1", "عائلي", "Family"), arrayOf("2", "تجاري", "Trade")),
        "feesValue" to entries(arrayOf("1", "0.5", "Transfer fee 0.5")),
        "limitsValue" to entries(arrayOf("1", "1000", "Daily limit 1000")),
        "rechargeValues" to entries(arrayOf("5", "5", "5"), arrayOf("10", "10", "10")),
        "about" to text("A mobile wallet for payments and transfers."),
        "privacyPolicy" to text("Your data is used only to run your wallet."),
        "contactUs" to text("Call 0600000000."),
        "atmLocations" to places("ATM", "Main branch ATM"),
        "agentLocations" to places("AGENT", "City agent"),
        "merchantLocations" to places("MERCHANT", "Corner shop"),
        "bankName" to entries(arrayOf("1", "البنك الأول", "First Bank")),
        "bankBranch" to entries(arrayOf("1", "الفرع الرئيسي", "Main branch")),
        "branch" to entries(arrayOf("1", "الفرع الرئيسي", "Main branch")),
        "natureWork" to entries(arrayOf("1", "موظف", "Employee")),
        "natureWorkProfession" to entries(arrayOf("1", "مهندس", "Engineer")),
        "occupation" to entries(arrayOf("1", "مهندس", "Engineer")),
    )

    /** One list per comma-separated name; an unknown name fails the whole lookup. */
    fun answer(names: String): JsonElement = JsonObject(names.split(",").filter { it.isNotBlank() }.associateWith {
        lists[it] ?: throw BankServer.Failure(1, "قائمة غير معروفة", "Unknown lookup $it")
    })
}
