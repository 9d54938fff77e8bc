/*
 * Drives the login screen of the running app against the bank server and checks both sides: the
 * server's session for this device, and the app's kept credentials, user cache and persisted
 * mobile number. Each test begins with start(), which registers a session under the device token
 * and launches the activity. It then types the password through logIn and waits on the route or on
 * visible text. The fingerprint tests first switch biometric login on, in the settings screen or
 * in the persisted preferences, so the prompt shown later can be passed by clicking its sensor
 * text.
 */
package com.a2a.wallet.features.prelogin

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.bank.BankServer
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class LoginTest : AppTest() {
    private val credentials = app.appComponent.userCredentialsManagerProvider.get()
    private val userCache = app.appComponent.provideUserCacheProvider.get()
    /**
     * The session's end date is tomorrow, so it is live while the server's clock reads today;
     * setting server.today to that same day makes it count as ended.
     */
    private val session = BankServer.Session("android-7", LocalDate.now().plusDays(1))

    /** The device holds a token the server knows, and the login screen shows. */
    private fun start() {
        keep(session, "token-7")
        launch()
    }

    /**
     * The server marks a session as signed in by attaching a customer to it, so a null customer
     * means no login reached it.
     */
    private fun signedIn() = session.customer != null

    @Test
    fun theRightPasswordSignsInKeepsTheUserAndOpensHome() = runBlocking {
        start()
        logIn("Passw0rd1")
        // Compared by prefix, so any route that begins with the dashboard's base route counts as
        // home.
        waitUntil { activity.navController.currentDestination?.route?.startsWith(Screen.Home.Dashboard.route) == true }
        assertTrue(signedIn())
        assertTrue(credentials.session().isLoggedIn)
        assertEquals("Demo Customer", userCache.getCurrentUser().fullName)
        assertEquals("0791234567", persist.getMobileNumber())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndSignsNobodyIn() {
        start()
        logIn("wrong")
        // runCatching turns a failed assertExists into false, so the wait keeps polling for up to
        // 10 seconds until the server's message is on screen.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("Wrong mobile number or password").assertExists() }.isSuccess }
        assertFalse(signedIn())
        assertFalse(credentials.session().isLoggedIn)
    }

    @Test
    fun anEndedSessionSignsNobodyIn() {
        start()
        server.today = { LocalDate.now().plusDays(1) }
        logIn("Passw0rd1")
        // Waits only for the screen to leave login; the assertions below then require that neither
        // the server nor the app counts anyone as signed in.
        waitUntil { activity.navController.currentDestination?.route != Screen.PreLogin.Login.route }
        assertFalse(signedIn())
        assertFalse(credentials.session().isLoggedIn)
    }

    @Test
    fun fingerprintLoginTurnedOnInTheSettingsIsOfferedAfterLogOutAndSignsIn() = runBlocking {
        start()
        logIn("Passw0rd1")
        waitUntil { credentials.session().isLoggedIn }
        navigator.navigate(Screen.Settings.BiometricsAndPin)
        waitUntil { route == Screen.Settings.BiometricsAndPin.route }
        compose.onNodeWithText("Log in with fingerprint").performClick()
        // first() reads the current stored value on each poll, so the wait ends once the switch's
        // write has landed.
        waitUntil { runBlocking { persist.getBiometricAuthenticationFlow().first() } }
        // as the menu's Log out does
        component.logout().execute()
        // Resetting navigation brings back the login screen, which must still offer fingerprint
        // login because the setting survives logging out.
        navigator.logout()
        waitUntil { route == Screen.PreLogin.Login.route && !signedIn() && shows("Log in with fingerprint") }
        compose.onNodeWithText("Log in with fingerprint").performClick()
        compose.onNodeWithText("Touch the sensor").performClick()
        waitUntil { signedIn() }
    }

    /** Signed in by password, with payments confirmed by fingerprint, a transfer waits on the fingerprint prompt. */
    private fun promptOnATransfer() = runBlocking {
        // Both preferences are stored before start() launches the app, so they are already set
        // when the login and transfer screens first read them.
        persist.setBiometricAuthentication(true)
        persist.setTwoFactorAuthentication(true)
        start()
        logIn("Passw0rd1")
        waitUntil { route?.startsWith(Screen.Home.Dashboard.route) == true }
        navigator.navigate(Screen.Transfer.TransferToMobile)
        waitUntil { route == Screen.Transfer.TransferToMobile.route }
        compose.onNodeWithText("Mobile number").performTextInput("0797654321")
        compose.onNodeWithText("Amount").performTextInput("10")
        compose.onNodeWithText("Transfer").performClick()
        waitUntil { shows("Total amount") }
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { shows("Confirm your fingerprint") }
    }

    @Test
    fun aFingerprintPassOnAConfirmationConfirmsItAndLeavesTheLoginScreenOut() {
        promptOnATransfer()
        compose.onNodeWithText("Touch the sensor").performClick()
        waitUntil { shows("Transferred 10") }
        // The !! fails the test if no destination is current, and the prefix match allows the
        // confirmation route's arguments.
        assertTrue(route!!.startsWith(Screen.Common.Confirmation.route))
    }

    @Test
    fun theFingerprintPromptGoesWithItsScreen() {
        promptOnATransfer()
        // Leaving the confirmation step must take the prompt with it instead of leaving it over
        // the transfer screen.
        navigator.emitFallback()
        waitUntil { route == Screen.Transfer.TransferToMobile.route }
        assertFalse(shows("Confirm your fingerprint"))
    }
}
