/*
 * UI tests of bill payment and phone recharge, run through AppTest against the stub server. open
 * builds a fresh session, signs the seeded customer in, checks the session now carries that
 * customer, launches the app and navigates by route string. confirmWithPin is the common tail of
 * every payment: it enters the PIN, waits for the success dialog with the new balance, and returns
 * to the billers. The tests then check the server's open bills, its recorded recharges, the
 * customer's balance and the user cache.
 */
package com.a2a.wallet.features.bills

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.Bill
import core.AuthCredentials
import core.Resource
import core.UiComponent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.bank.BankServer
import java.math.BigDecimal
import java.time.LocalDate

/** The bill jobs, reached as the home screen reaches them: through the navigator, once signed in. */
@RunWith(AndroidJUnit4::class)
class BillsTest : AppTest(300) {
    /**
     * getValue throws if this customer is not seeded. The object is the one the server debits, so
     * its balance can be read after a payment.
     */
    private val customer = server.customers.getValue("0791234567")

    /**
     * Matches by substring and takes the first match, so a label found on several nodes still
     * resolves to one.
     */
    private fun type(label: String, text: String) = compose.onAllNodesWithText(label, substring = true)[0].performTextInput(text)

    private fun click(text: String) = compose.onAllNodesWithText(text, substring = true)[0].performClick()

    /** Signs in through the Login use case, then opens [target] of the bills graph. */
    private fun open(target: String) {
        val session = BankServer.Session("android-bills", LocalDate.now().plusDays(1))
        keep(session, "token-bills")
        signIn()
        // Sign-in attached the seeded customer to this session.
        assertEquals(customer, session.customer)
        launch()
        // Navigates by raw route string, such as "bill" for the billers or "home".
        component.bindNavigatorProvider.get().navigateToRoute(target)
    }

    /** Confirms with the PIN and leaves the success dialog, which tells the new [balance], back on the billers. */
    private fun confirmWithPin(balance: String) {
        waitUntil { shows("Confirm the operation") }
        type("Password", "1357")
        compose.onNodeWithText("Confirm").performClick()
        // The success dialog states the balance after the debit, which is checked before OK leads
        // back to the billers.
        waitUntil { shows("Success") && shows("balance $balance") }
        click("OK")
        waitUntil { route == Screen.Bills.Billers.route }
    }

    @Test
    fun billersAreListedAndSearchedByName() {
        open("bill")
        waitUntil { shows("Electricity") && shows("Water") && shows("Internet") }
        // "wat" still finds Water, so the search ignores case and matches part of a name.
        type("Search", "wat")
        waitUntil { shows("Water") && !shows("Electricity") }
        // Replaces the search text in the only text input. "zzz" matches no biller, so the list
        // empties.
        compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
        waitUntil { !shows("Water") && !shows("Electricity") && !shows("Internet") }
    }

    @Test
    fun aSubscriberWithNoBillIsToldSoAndABillIsPaidInPart() {
        open("bill")
        waitUntil { shows("Electricity") }
        click("Electricity")
        waitUntil { route?.startsWith(Screen.Bills.BillInquiry.route) == true }
        type("Subscriber number", "9999")
        click("Inquire")
        // Subscriber 9999 has no open bill, and the server's message is shown in a dialog.
        waitUntil { shows("No open bill for this subscriber number") }
        click("OK")
        compose.onNode(hasSetTextAction()).performTextReplacement("1001")
        click("Inquire")
        waitUntil { shows("Confirm the operation") && shows("Demo Customer") && shows("25.0") }
        // "1,5" is rejected as an amount, and the error shows before anything is paid.
        type("Amount to pay", "1,5")
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { shows("Enter a valid amount") }
        compose.onNodeWithText("1,5").performTextReplacement("10")
        confirmWithPin("989.50")
        // Paying 10 of the 25.0 due leaves 15.00 open on bill E-1001-11.
        assertEquals(BigDecimal("15.00"), server.bills.open.single { it.billNumber == "E-1001-11" }.due)
        assertEquals(BigDecimal("989.50"), customer.balance)
        // The cached user carries the new balance too, not only the server.
        assertEquals("989.50", runBlocking { component.provideUserCacheProvider.get().getCurrentUser().availableBalance })
    }

    @Test
    fun oneOfSeveralBillsIsChosenAndPaidAndAPartPaymentRefusedWhereTheBillerTakesNone() {
        open("bill")
        waitUntil { shows("Water") }
        click("Water")
        waitUntil { route?.startsWith(Screen.Bills.BillInquiry.route) == true }
        type("Subscriber number", "2003")
        click("Inquire")
        // Subscriber 2003 has two open bills, so the confirmation screen lets one of them be
        // chosen.
        waitUntil { route?.startsWith(Screen.Bills.Confirmation.route) == true && shows("W-2003-10") && shows("W-2003-11") }
        click("W-2003-11")
        compose.onNodeWithText("Confirm").performClick()
        // No amount field is shown, because this biller takes only the full amount.
        waitUntil { shows("Confirm the operation") && shows("9.5") && !shows("Amount to pay") }
        confirmWithPin("990.00")
        // Only the bill that was not chosen remains open.
        assertEquals(listOf("W-2003-10"), server.bills.open.filter { it.billingNo == "2003" }.map { it.billNumber })
        assertEquals(BigDecimal("990.00"), customer.balance)

        // A part payment of 5.0 on a bill due 12.50 is sent straight through the interactor,
        // bypassing the screen that would hide the amount field.
        val part = Bill(billingNo = "2002", billerCode = "WATER", paidAmount = 5.0, fees = "0.5")
        val refused = runBlocking {
            component.billsInteractorsProvider.get().billPayment.execute(listOf(part), AuthCredentials("1357", false), true, false)
                .toList().filterIsInstance<Resource.DialogFailure<Unit>>().single()
        }
        // The refusal comes back as the server's message, and both the bill's due and the balance
        // stay unchanged.
        assertEquals("Water takes only the full amount of a bill", (refused.uiComponent as UiComponent.QueuedDialog).description.message.english)
        assertEquals(BigDecimal("12.50"), server.bills.open.single { it.billNumber == "W-2002-11" }.due)
        assertEquals(BigDecimal("990.00"), customer.balance)
    }

    @Test
    fun aPhoneIsRechargedWithAPackage() {
        open(Screen.Bills.PhoneRecharge.route)
        waitUntil { shows("Recharge value") }
        click("Recharge value")
        waitUntil { compose.onAllNodesWithText("5").fetchSemanticsNodes().isNotEmpty() }
        // Picks the first node reading exactly "5", the recharge value in the opened picker.
        compose.onAllNodesWithText("5")[0].performClick()
        type("Mobile number", "0791234567")
        click("Inquire")
        waitUntil { route?.startsWith(Screen.Bills.PhoneRechargePackages.route) == true && shows("Zain 5 GB data for 30 days") }
        click("Zain 5 GB data for 30 days")
        click("Proceed")
        waitUntil { shows("Confirm the operation") && shows("0791234567") }
        confirmWithPin("994.50")
        // The server records exactly one recharge, for the chosen package.
        assertEquals(listOf("Zain 5 GB"), server.bills.recharges.map { it.packageName })
        assertEquals(BigDecimal("994.50"), customer.balance)
    }

    @Test
    fun theMenuLeadsToTheBillers() {
        open("home")
        waitUntil { shows("Menu") }
        click("Menu")
        waitUntil { shows("Bill Payment") }
        click("Bill Payment")
        // Reaching the billers from the menu lands on the same route that opening "bill" directly
        // reaches.
        waitUntil { route == Screen.Bills.Billers.route && shows("Electricity") }
    }
}
