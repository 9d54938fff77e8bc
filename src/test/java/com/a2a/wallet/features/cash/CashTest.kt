/*
 * Drives the cash-out and ATM cash-in flows through the running app and checks their effects on
 * the bank server's own records. Each test signs a customer in through openCashOut, which keeps a
 * session before the app launches. The test then steps through the screens with the type and click
 * helpers, waiting on the route or on shown text before every next action. cashOut walks the
 * service choice, receiver, amount, confirmation and password steps in a fixed order. Assertions
 * then read balances and issued codes straight from server.customers and server.cash.
 */
package com.a2a.wallet.features.cash

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.bank.BankServer
import java.math.BigDecimal
import java.time.LocalDate

/** The cash jobs, from the cash-out screen (which also opens the ATM cash-in), against the stand-in bank. */
@RunWith(AndroidJUnit4::class)
class CashTest : AppTest(600) {
    /**
     * One session shared by every sign-in in this class, built with tomorrow's date when the test
     * instance is created.
     */
    private val session = BankServer.Session("android-cash", LocalDate.now().plusDays(1))

    /** Signs [mobile] in through the server's Login operation, then opens the cash-out screen. */
    private fun openCashOut(mobile: String = "0791234567", password: String = "Passw0rd1") {
        // The session is kept before launch and signIn, which follow it in this order.
        keep(session, "token-cash")
        // A test may call openCashOut more than once, as the agent, ATM and IBAN test does, so the
        // app is launched only the first time.
        if (!launched) launch()
        signIn(mobile, password)
        // Opens the screen through the navigator instead of tapping through the dashboard, then
        // waits for the Screen.Cash.CashOut route.
        component.bindNavigatorProvider.get().navigate(Screen.CashOut.Home)
        // Waiting for the balance label as well as the route keeps the next click from landing on
        // a screen that has not drawn yet.
        waitUntil { route == Screen.Cash.CashOut.route && shows("Available balance") }
    }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    /**
     * Matching on the click action as well as the text skips nodes with the same words that cannot
     * be tapped.
     */
    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    /** Cashes [amount] out by [service] (to [receiver], the agent code or IBAN, where there is one), confirmed with [pin]; waits for [answer]. */
    private fun cashOut(service: String, receiver: String?, amount: String, answer: String, pin: String = "1357") {
        click(service)
        // Only some services take a receiver: for By agent it goes into Agent code, any other
        // non-null receiver into IBAN, and a null receiver (By ATM) types nothing.
        receiver?.let { type(if (service == "By agent") "Agent code" else "IBAN", it) }
        type("Amount", amount)
        click("Next")
        // The confirmation route carries arguments, so only its prefix is compared.
        waitUntil { route?.startsWith(Screen.Common.Confirmation.route) == true && shows("Total amount") }
        // Replacement rather than input, so the pin ends up as the field's whole text.
        compose.onNodeWithText("Password").performTextReplacement(pin)
        click("Confirm")
        // answer is the text the result dialog must show before OK dismisses it, whether a success
        // or a refusal such as Insufficient balance.
        waitUntil { shows(answer) }
        click("OK")
    }

    /**
     * Reads the balance from the server's record, not from the app; getValue throws if the mobile
     * is not a known customer.
     */
    private fun balance(mobile: String) = server.customers.getValue(mobile).balance

    /** Asks for an ATM cash-in of 50 and waits for its verification. */
    private fun cashInOfFifty() {
        // Always signs in as the default customer.
        openCashOut()
        click("ATM cash-in")
        waitUntil { route == Screen.Cash.AtmCashIn.route }
        type("Amount", "50")
        click("Next")
        waitUntil { route == Screen.Cash.CashInVerification.route }
    }

    @Test
    fun cashInIssuesACodeOnceThePinIsRight() {
        cashInOfFifty()
        type("PIN code", "0000")
        click("Verify")
        waitUntil { shows("Wrong PIN") }
        click("OK")
        waitUntil { !shows("Wrong PIN") }
        // A wrong PIN must leave no cash-in on the server.
        assertTrue(server.cash.cashIns.isEmpty())
        compose.onNodeWithText("PIN code").performTextReplacement("1357")
        click("Verify")
        waitUntil { route == Screen.Cash.CashInResult.route }
        // single() fails unless exactly one cash-in was issued, so the refused attempt recorded
        // nothing.
        val issued = server.cash.cashIns.values.single()
        // Typed as 50 but stored with two decimals; BigDecimal equals also compares scale, so
        // 50.00 is expected, not 50.
        assertEquals(BigDecimal("50.00"), issued.amount)
        waitUntil { shows(issued.code) && shows("50.00") }
        click("Done")
        waitUntil { route?.startsWith(Screen.Home.Dashboard.route) == true }
        // Issuing a cash-in code leaves the customer's balance at its starting 1000.00.
        assertEquals(BigDecimal("1000.00"), balance("0791234567"))
    }

    @Test
    fun cashInWithNoPinAsksForTheFingerprintWhenItIsOnWithoutTwoFactor() {
        // Set before the app launches, so the verification screen already sees biometrics on.
        runBlocking { persist.setBiometricAuthentication(true) }
        cashInOfFifty()
        click("Verify")
        waitUntil { shows("Touch the sensor") }
        // Clicking the prompt is how this test completes the fingerprint step.
        compose.onNodeWithText("Touch the sensor").performClick()
        waitUntil { route == Screen.Cash.CashInResult.route }
        assertEquals(BigDecimal("50.00"), server.cash.cashIns.values.single().amount)
    }

    @Test
    fun cashOutByAgentAndAtmAndAMerchantsByIban() {
        openCashOut()
        // The expected balances imply 0.50 taken per cash-out: 1000.00 - 100 - 0.50 = 899.50 here,
        // then 899.50 - 50 - 0.50 = 849.00 by ATM, and 300.00 - 200 - 0.50 = 99.50 by IBAN.
        cashOut("By agent", "1001", "100", "Cashed out 100.00 to City agent (1001); balance 899.50")
        // Reopens the cash-out screen after the result dialog; launch is skipped because the app
        // is already up.
        openCashOut()
        cashOut("By ATM", null, "50", "balance 849.00")
        // single() also proves the agent cash-out issued no code, since only one entry may exist
        // after both.
        val code = server.cash.cashOuts.values.single()
        assertEquals(BigDecimal("50.00"), code.amount)
        assertEquals(BigDecimal("849.00"), balance("0791234567"))
        // The app's cached user must hold the new balance as a string, so the cache follows the
        // cash-out.
        assertEquals("849.00", runBlocking { component.provideUserCacheProvider.get().getCurrentUser().availableBalance })

        // Set on the server before this customer signs in, so the IBAN result has a known starting
        // point.
        server.customers.getValue("0790000001").balance = BigDecimal("300.00")
        openCashOut("0790000001", "Passw0rd3")
        // This customer confirms with 1111 instead of the default 1357.
        cashOut("By account number", "JO94CBJO0010000000000131000302", "200", "balance 99.50", pin = "1111")
        assertEquals(BigDecimal("99.50"), balance("0790000001"))
    }

    @Test
    fun aCashOutAboveTheBalanceIsRefused() {
        openCashOut()
        // 1000 equals the whole 1000.00 balance, yet it is refused; the assertions below show
        // nothing moved.
        cashOut("By ATM", null, "1000", "Insufficient balance")
        assertEquals(BigDecimal("1000.00"), balance("0791234567"))
        assertTrue(server.cash.cashOuts.isEmpty())
    }

    @Test
    fun cashOutShowsTheServersBalanceNotTheOneKeptAtSignIn() {
        // Done by hand instead of through openCashOut, because the balance must change after
        // sign-in but before the cash-out screen opens.
        keep(session, "token-cash")
        launch()
        signIn()
        // Changed only on the server after sign-in, so the screen shows 974.75 only if it asks the
        // server rather than using the 1000.00 held since sign-in.
        server.customers.getValue("0791234567").balance = BigDecimal("974.75")
        component.bindNavigatorProvider.get().navigate(Screen.CashOut.Home)
        waitUntil { shows("974.75") }
    }
}
