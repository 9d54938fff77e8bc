/*
 * Tests the app's start-up in Robolectric against a local stub bank server. Each test launches the
 * splash activity, waits for the activity it starts next, then checks what start-up stored (device
 * id, token expiry, lookups) and how many sessions the server opened. Every test instance starts
 * its own server and writes its URL into Constants.baseUrl before any activity runs, and the
 * server is closed after each test. The last test launches MainActivity directly and moves between
 * destinations through the app's navigator.
 */
package com.a2a.wallet

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.data_source.settings.LookupCache
import com.a2a.wallet.features.prelogin.ui.splash.SplashActivity
import com.a2a.wallet.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.bank.BankServer
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<WalletBaseApp>()
    private val persist = app.appComponent.userPersistProvider.get()
    private var server = BankServer().start().also { Constants.baseUrl = it.baseUrl }

    init {
        // Fixing ANDROID_ID lets the first test assert that the splash bound exactly this value as
        // the device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-7")
        // LookupCache.idTypes is static, so it keeps its value between tests; emptying it makes
        // the later lookup assertion prove the splash loaded the lookups.
        LookupCache.idTypes = emptyList()
    }

    @After
    fun stop() = server.close()

    /**
     * Polls up to 200 times with a 50 ms sleep between tries, about ten seconds in all. The main
     * looper is idled before each check, so work posted by the activities runs first.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        // Reached only when no try succeeded, so a hang fails the test instead of blocking it.
        throw AssertionError("timed out")
    }

    /** Runs the splash until it starts the next activity, which it returns. */
    private fun splash(then: (ActivityScenario<SplashActivity>) -> Unit = {}): Intent {
        val scenario = ActivityScenario.launch(SplashActivity::class.java)
        // Runs while the splash is still up and before the wait below, so a test can act on a
        // dialog the splash shows before it moves on.
        then(scenario)
        var next: Intent? = null
        // read from the app: the splash may already be finished and destroyed when it is seen
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        scenario.close()
        // The wait returns only once next is non-null, so this never throws.
        return next!!
    }

    @Test
    fun aFreshInstallBindsTheDeviceGetsATokenAndLoadsTheLookups() = runBlocking {
        val next = splash()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("android-7", persist.getDeviceID())
        // The server issues tokens that expire 30 days from today, written in its own DATE format.
        assertEquals(LocalDate.now().plusDays(30).format(BankServer.DATE), persist.getTokenExpireDate())
        assertEquals(listOf("Civil ID", "Passport"), LookupCache.idTypes.map { it.toString() })
        assertEquals(1, server.sessions.size)
    }

    @Test
    fun anExpiredTokenIsReplacedAndAValidOneKept() = runBlocking {
        // The first run opens a session. The second finds a valid token and keeps it. Back-dating
        // the expiry by one day makes the third run fetch a new token, which makes two sessions in
        // all.
        splash()
        val kept = persist.getToken()
        splash()
        assertEquals(kept, persist.getToken())
        persist.setToken(kept, LocalDate.now().minusDays(1).format(BankServer.DATE))
        splash()
        assertNotEquals(kept, persist.getToken())
        assertEquals(2, server.sessions.size)
    }

    @Test
    fun aServerFailureShowsTheDialogAndOkTriesAgain() {
        // With the server closed before launch, the splash's first request fails and the Failure
        // dialog appears.
        server.close()
        val next = splash {
            compose.waitUntil(30_000) { runCatching { compose.onNodeWithText("Failure").assertExists() }.isSuccess }
            // The new server must be up and its URL set before OK is clicked, so that the retry OK
            // starts can succeed.
            server = BankServer().start().also { Constants.baseUrl = it.baseUrl }
            compose.onNodeWithText("OK").performClick()
        }
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aRouteWithArgumentsReachesItsDestination() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        var activity: MainActivity? = null
        scenario.onActivity { activity = it }
        // currentDestination stays null until the nav graph is set, so this waits for the start
        // screen.
        waitUntil { activity!!.navController.currentDestination != null }
        val navigator = app.appComponent.bindNavigatorProvider.get()
        assertEquals(Screen.PreLogin.Login.route, activity!!.navController.currentDestination?.route)

        // The single argument fills the route's {is_merchant} slot, so the destination's route is
        // the pattern and the back-stack entry holds "true".
        navigator.navigate(Screen.PreLogin.ForgetPassword, listOf("true"))
        waitUntil { activity!!.navController.currentBackStackEntry?.arguments?.getString("is_merchant") == "true" }
        assertEquals("${Screen.PreLogin.ForgetPassword.route}/{is_merchant}", activity!!.navController.currentDestination?.route)
        assertTrue(navigator.showBackButton.value)

        // The fallback returns the controller to the Login destination.
        navigator.emitFallback()
        waitUntil { activity!!.navController.currentDestination?.route == Screen.PreLogin.Login.route }
        scenario.close()
    }
}
