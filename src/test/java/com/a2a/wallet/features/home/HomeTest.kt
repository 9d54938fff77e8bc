/*
 * Runs the home screens in a launched MainActivity against the test server: dashboard, menu,
 * history with paging and filter, notifications, refunds, QR scan and pay, and sharing. session
 * prepares the device by fetching a token through the splash repository. When asked, it also signs
 * in through the login repository and caches the profile, so start can open the activity already
 * past login. waitUntil and shows are overridden, so a condition that throws counts as unmet and
 * rows lower in a list are scrolled into view before being looked for. Assertions check both what
 * is shown and the server's records of balances, history, inbox and sessions.
 */
package com.a2a.wallet.features.home

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.walletHttpClient
import com.a2a.wallet.data_source.prelogin.login.LoginRepositoryImpl
import com.a2a.wallet.data_source.prelogin.login.LoginRequest
import com.a2a.wallet.data_source.prelogin.splash.SplashRepositoryImpl
import com.a2a.wallet.data_source.temp.dto.response.toDomain
import com.a2a.wallet.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.bank.Home
import java.math.BigDecimal
import java.time.LocalDate

/** The home screens, through the real app against the stand-in server. */
@RunWith(AndroidJUnit4::class)
class HomeTest : AppTest() {
    /**
     * The same user cache the app reads, taken at construction so tests can inspect the saved
     * user.
     */
    private val userCache = app.appComponent.provideUserCacheProvider.get()
    /**
     * The server's record for the default customer; tests change its balance, history and inbox
     * directly.
     */
    private val customer = server.customers.getValue("0791234567")

    init {
        // Matches the id that session stores with setDeviceID.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-7")
    }

    /** A session for this device, signed in through the server's Login as the login screen does. */
    private fun session(signIn: Boolean) = runBlocking {
        persist.setDeviceID("android-7")
        val requests = RequestFactory(persist)
        val token = SplashRepositoryImpl(walletHttpClient(), requests).generateToken().body()
        // Stores the token and its expiry before the optional sign-in below.
        persist.setToken(token.token, token.tokenExpireDate)
        if (signIn) {
            val login = LoginRepositoryImpl(walletHttpClient(), requests).login(LoginRequest("0791234567", "Passw0rd1"))
            userCache.saveUser(login.body().custProfile!!.toDomain())
        }
    }

    private fun start(route: String? = null) {
        // The activity is captured so tests can read its navController.
        scenarios += ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // Navigation can run only once the graph has a current destination.
        waitUntil { activity.navController.currentDestination != null }
        // With no route it goes home; otherwise it goes straight to the given route.
        if (route == null) navigator.navigateHome() else navigator.navigateToRoute(route)
    }

    /** A condition that throws is one not met yet. */
    override fun waitUntil(condition: () -> Boolean) = super.waitUntil { runCatching(condition).getOrDefault(false) }

    /** Scrolls the list on screen to the text when it is further down. */
    override fun shows(text: String): Boolean {
        // Scrolling fails when no scrollable list is on screen or the text is not in it; that
        // failure is ignored, and the plain search below decides.
        runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)) }
        return compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        // Waits first, so the scroll inside shows brings the row into view before the click.
        waitUntil { shows(text) }
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun homeShowsTheDashboardAndTheMenuLogsOutAfterConfirmation() {
        session(signIn = true)
        start()
        waitUntil { shows("Transfer 1") && shows("Demo Customer") && shows("1,000.00") }
        // The dashboard sits inside a nested graph whose route is home.
        assertEquals("home", activity.navController.currentDestination?.parent?.route)

        click("Hide")
        // Hide masks the balance with asterisks until Show restores it.
        waitUntil { shows("******") }
        click("Show")
        waitUntil { shows("1,000.00") }

        click("Menu")
        waitUntil { shows("Transactions History") }
        click("Log out")
        click("Confirm")
        waitUntil { activity.navController.currentDestination?.route == "login" }
        // Logout must clear the customer from the server's only session.
        assertNull(server.sessions.values.single().customer)
        // getCurrentUser either throws or returns null once logged out, and both count as null
        // here.
        assertEquals(null, runBlocking { runCatching { userCache.getCurrentUser() }.getOrNull() })
    }

    @Test
    fun aCustomerWithNoHistorySeesAnEmptyListAndPullingRefreshes() {
        session(signIn = true)
        server.home.history(customer).clear()
        start()
        waitUntil { shows("No transactions") && shows("Demo Customer") }

        customer.balance = BigDecimal("250.50")
        // The new balance and entry exist only on the server, so only a refresh can show them.
        server.home.history(customer).add(Home.Entry("REF9", LocalDate.now(), "Salary", "Transfer", BigDecimal(250), false))
        // A pull while the first load still shows its progress is ignored, as on a device: pull again then.
        repeat(3) {
            // return@repeat ends only the current round, so later rounds recheck; the final wait
            // still decides.
            if (shows("250.50") && shows("Salary")) return@repeat
            // Scrolls to the first row before swiping, so the swipe pulls the list from its top.
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(0).performTouchInput { swipeDown() }
            // About two seconds per pull: 40 rounds of idling the looper and sleeping 50 ms,
            // giving the refresh time to finish.
            repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        }
        waitUntil { shows("250.50") && shows("Salary") }
    }

    @Test
    fun aGuestIsAskedToSignInBeforeLeavingTheDashboard() {
        session(signIn = false)
        // Starts on the landing screen, before any sign-in.
        start(Screen.PreLogin.Landing.route)
        click("Continue as a guest")
        waitUntil { shows("Services") }
        click("View all")
        // A guest leaving the dashboard is stopped with this prompt, and the menu's history below
        // does the same.
        waitUntil { shows("Sign In Please") }
        click("OK")
        click("Menu")
        click("Transactions History")
        waitUntil { shows("Sign In Please") }
    }

    @Test
    fun aNotificationOpensAndIsMarkedRead() {
        session(signIn = true)
        start()
        waitUntil { shows("1,000.00") }
        compose.onNodeWithContentDescription("Notifications").performClick()
        click("Welcome")
        waitUntil { shows("Welcome to your wallet.") }
        // The bar title reads notifications while a notification is open.
        assertEquals(R.string.notifications, navigator.titleRes.value)
        // Opening notification 1 must mark it read on the server.
        waitUntil { server.home.inbox(customer).single { it.id == 1L }.isRead }
        // Going back must land on the notifications list, where another item shows.
        navigator.emitFallback()
        waitUntil { shows("Statement ready") }
    }

    @Test
    fun theHistoryLoadsPageAfterPage() {
        session(signIn = true)
        start()
        waitUntil { shows("1,000.00") }
        click("Menu")
        click("Transactions History")
        waitUntil { activity.navController.currentDestination?.route == Screen.Home.History.route }
        waitUntil { shows("Transfer 1") }
        // shows scrolls down to find Transfer 25, further down the list than Transfer 1.
        waitUntil { shows("Transfer 25") }

        click("Transfer 25")
        // The details of Transfer 25 carry the reference REF1024.
        waitUntil { shows("REF1024") && shows("Transaction details") }
    }

    private fun filter(contains: String) {
        // Run on the UI thread, since navigation must happen there.
        activity.runOnUiThread { navigator.tailIconAction() }
        waitUntil { shows("Apply") }
        // The filter screen's text field, found by its set-text action.
        compose.onNode(hasSetTextAction()).performTextInput(contains)
        click("Apply")
        waitUntil { activity.navController.currentDestination?.route == Screen.Home.History.route }
    }

    /** Signed in, the history narrowed to what contains "Bill 2". */
    private fun filteredHistory() {
        session(signIn = true)
        start(Screen.Home.History.route)
        waitUntil { shows("Transfer 1") }
        filter("Bill 2")
        // Bill 2 matches Bill 20, while Transfer 1 drops out.
        waitUntil { shows("Bill 20") && !shows("Transfer 1") }
    }

    @Test
    fun theFilterNarrowsTheHistoryAndOneMatchingNothingLeavesItEmpty() {
        filteredHistory()
        // zzz matches nothing, so the list shows its empty state.
        filter("zzz")
        waitUntil { shows("No transactions") }
    }

    @Test
    fun theNextCustomerToSignInSeesTheirWholeHistory() {
        filteredHistory()
        // Navigation from the test thread goes through the UI thread.
        activity.runOnUiThread { navigator.navigateHome() }
        click("Menu")
        click("Log out")
        click("Confirm")
        waitUntil { activity.navController.currentDestination?.route == "login" }
        // After logout a different customer signs in; View all must then show Transfer 25, so the
        // first customer's filter did not carry over.
        logIn("Passw0rd2", "0797654321")
        click("View all")
        waitUntil { activity.navController.currentDestination?.route == Screen.Home.History.route && shows("Transfer 25") }
    }

    @Test
    fun theRefundListShowsOnlyRefundablePayments() {
        session(signIn = true)
        start(Screen.Home.RefundTransaction.route)
        waitUntil { shows("Payment 3") }
        // Transfer 1 is not refundable, so it is absent from this list.
        assertEquals(false, shows("Transfer 1"))
        click("Payment 3")
        waitUntil { shows("REF1002") }

        click("Refund")
        // The balance moves from 1000.00 by the refunded 12 to 988.00, as asserted below.
        waitUntil { shows("Refunded 12 of REF1002; balance 988.00") }
        click("OK")
        // Back on the refund list, which still shows Payment 6 but no longer Payment 3.
        waitUntil { activity.navController.currentDestination?.route == Screen.Home.RefundTransaction.route && shows("Payment 6") }
        assertEquals(false, shows("Payment 3"))
        assertEquals(BigDecimal("988.00"), customer.balance)
    }

    /** Signed in, scans [code] from the dashboard with the stand-in camera, once the camera is granted. */
    private fun scan(code: String) {
        session(signIn = true)
        start()
        waitUntil { shows("1,000.00") }
        compose.onNodeWithContentDescription("Scan QR").performClick()
        // Answers the camera permission request before the scan.
        grantAsked()
        scanWithTheCamera(code)
    }

    @Test
    fun aScannedCodeWithAnAmountIsPaidAfterThePin() {
        // Issues a code for the receiving customer with amount 20, so the scan already carries an
        // amount.
        server.qrCodes.generate(server.customers.getValue("0797654321"), "20")
        scan(server.qrCodes.issued.keys.single())
        // The total is 20 plus 0.25, making 20.25.
        waitUntil { shows("Total amount") && shows("20.25") }
        compose.onNodeWithText("Password").performTextInput("1357")
        click("Confirm")
        waitUntil { compose.onAllNodesWithText("to 0797654321", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The payer loses the full 20.25 (1000.00 - 20.25 = 979.75), while the receiver gains only
        // the 20, reaching 520.00.
        assertEquals(BigDecimal("979.75"), customer.balance)
        assertEquals(BigDecimal("520.00"), server.customers.getValue("0797654321").balance)
        // then the dashboard, where the scan began, with the payment on top and no spent confirmation behind
        click("OK")
        waitUntil { shows("979.75") && shows("Transfer to 0797654321") }
        // No confirmation entry may remain on the back stack; the prefix match covers its routes
        // that carry arguments.
        assertEquals(false, activity.navController.currentBackStack.value.any { it.destination.route?.startsWith(Screen.Common.Confirmation.route) == true })
        // The receiver's newest history entry names the payer.
        assertEquals("Transfer from Demo Customer", server.home.history(server.customers.getValue("0797654321")).first().description)
    }

    @Test
    fun aPrintedCodeAsksForTheAmountBeforeTheConfirmation() {
        // This code carries no amount, so the scan stops on the ScanQr screen first.
        scan("WALLET-QR|0055667788")
        waitUntil { activity.navController.currentDestination?.route?.startsWith(Screen.Home.ScanQr.route) == true && shows("0797654321") }
        click("Pay")
        // Pay with no amount is refused.
        waitUntil { shows("Enter a valid amount") }
        compose.onNodeWithText("Amount").performTextInput("12")
        click("Pay")
        // The total is 12 plus the same 0.25, making 12.25.
        waitUntil { shows("Total amount") && shows("12.25") }
    }

    @Test
    fun theDetailsAreSharedAsText() {
        session(signIn = true)
        start(Screen.Home.History.route)
        click("Transfer 1")
        waitUntil { shows("REF1000") }
        compose.onNodeWithContentDescription("Screen action").performClick()
        // Peeking leaves the intent in place for nextStartedActivity to take below.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent, whose text must contain the reference.
        assertEquals(true, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)?.contains("REF1000"))
    }

    @Test
    fun comingBackToTheDashboardShowsTheServersBalance() {
        session(signIn = true)
        start()
        waitUntil { shows("1,000.00") }
        navigator.navigate(Screen.Transfer.Home)
        waitUntil { activity.navController.currentDestination?.route == Screen.Transfer.Home.route && shows("To a BEA Account") }
        // Changed on the server while the dashboard is not shown.
        customer.balance = BigDecimal("974.75")
        // Returns to the dashboard, which must fetch the balance again to show 974.75.
        navigator.emitFallback()
        // the balance on the list's first row, looked for without scrolling the list away from it
        waitUntil { compose.onAllNodesWithText("974.75").fetchSemanticsNodes().isNotEmpty() }
    }
}
