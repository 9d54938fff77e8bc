/*
 * Checks the settings screens against the server and the app's persisted preferences. The tests
 * cover location services, password and PIN changes, a forgotten PIN replaced after an OTP,
 * language and layout direction, biometrics and the second factor, the bank's texts, charges and
 * limits, the tutorial, and the places lists and map. open() runs the splash, launches the app,
 * signs in, confirms that the server holds a session for the customer and navigates to the screen
 * under test. Switches are checked twice, first in the server's per-customer settings and then in
 * the persisted value.
 */
package com.a2a.wallet.features.settings

import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

/** The settings screens, opened through the navigator after signing in with the server. */
@RunWith(AndroidJUnit4::class)
class SettingsTest : AppTest() {
    private val customer = server.customers.getValue("0791234567")

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-settings")
    }

    /**
     * super.stop() runs first, then English is restored, so a test that switched language leaves
     * no French or Arabic texts for the next one.
     */
    @After
    override fun stop() {
        super.stop()
        LocaleManager(app).setLocale("en")
    }

    /** The splash gets a session and the lookups, the customer signs in, and [screen] opens. */
    private fun open(screen: Screen, vararg arguments: String) {
        splash()
        launch()
        signIn(customer.mobileNumber)
        // Confirms the sign-in reached the server before the screen opens, so the server-side
        // checks that follow rest on a real session.
        assertTrue(server.sessions.values.any { it.customer == customer })
        navigator.navigate(screen, arguments.toList())
        // Arguments are cut off at the first /, so ChangePassword/{normalEntrance} matches the
        // ChangePassword base route.
        waitUntil { route?.substringBefore("/") == screen.route }
    }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextReplacement(text)

    private fun click(text: String) = compose.onAllNodesWithText(text, substring = true)[0].performClick()

    @Test
    fun theLocationServicesSwitchIsKeptWithTheBankAndTheListOpensItsScreens() = runBlocking {
        open(Screen.Settings.Main)
        click("Location services")
        waitUntil { server.settings.of(customer).locationServices }
        // runBlocking inside the condition reads the stored preference again on every poll.
        waitUntil { runBlocking { persist.getLocationServices() } }
        click("About us")
        waitUntil { route == Screen.Settings.BuildInformation.route }
    }

    @Test
    fun thePasswordChangesAfterAWrongCurrentOneIsRefused() {
        open(Screen.Settings.ChangePassword, "true")
        type("Current password", "wrong-one1")
        type("New password", "Newpass22")
        type("Confirm the new password", "Newpass22")
        click("Change password")
        waitUntil { shows("The current password is wrong") }
        // The server refused the wrong current password, so Passw0rd1 is still the customer's
        // password.
        assertEquals("Passw0rd1", customer.password)
        click("OK")
        waitUntil { !shows("The current password is wrong") }
        type("Current password", "Passw0rd1")
        type("New password", "Newpass22")
        type("Confirm the new password", "Newpass22")
        click("Change password")
        waitUntil { shows("Your password was changed") }
        assertEquals("Newpass22", customer.password)
        click("OK")
        waitUntil { route != "${Screen.Settings.ChangePassword.route}/{normalEntrance}" }
    }

    @Test
    fun thePinChangesAndAPinOfTheWrongLengthIsStoppedOnTheScreen() {
        open(Screen.Settings.ChangePIN, "false")
        type("Current PIN", "1357")
        type("New PIN", "246")
        type("Confirm the new PIN", "246")
        click("Change PIN")
        // A 3-digit PIN is stopped on the screen, so the server's PIN stays 1357.
        waitUntil { shows("The PIN is 4 digits") }
        assertEquals("1357", customer.pin)

        type("New PIN", "2468")
        type("Confirm the new PIN", "2468")
        click("Change PIN")
        waitUntil { shows("Your PIN was changed") }
        assertEquals("2468", customer.pin)
        click("OK")
        // Asked for at log in, the change ends the session's kept credentials.
        waitUntil { !component.userCredentialsManagerProvider.get().session().isLoggedIn }
    }

    @Test
    fun aForgottenPinIsReplacedAfterTheOneTimePassword() {
        open(Screen.Settings.ForgetPin)
        waitUntil { shows(customer.mobileNumber) }
        click("Send the code")
        waitUntil { route == "${Screen.Common.OTP.route}/{otpIntent}" }
        type("Code", server.otps.pending.getValue(customer.mobileNumber).code)
        click("Verify")
        waitUntil { route == "${Screen.Settings.ChangePIN.route}/{normalEntrance}" && shows("New PIN") }
        // Reached through the OTP, the PIN screen asks only for the new PIN and shows no Current
        // PIN field.
        assertFalse(shows("Current PIN"))
        type("New PIN", "8024")
        type("Confirm the new PIN", "8024")
        click("Change PIN")
        waitUntil { shows("Your PIN was changed") }
        assertEquals("8024", customer.pin)
    }

    @Test
    fun aNewLanguageIsKeptAndTheCurrentOneChangesNothing() = runBlocking {
        open(Screen.Settings.Language)
        waitUntil { compose.onAllNodes(hasText("English") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        click("English")
        // Idling the main looper lets any message from re-picking English appear before its
        // absence is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(shows("The language was changed"))

        click("Français")
        waitUntil { shows("La langue a été changée") }
        assertEquals("fr", persist.getLanguage())
        // The choice must reach both the persisted setting and the app's current configuration.
        assertEquals("fr", app.resources.configuration.locales[0].language)

        // a new start begins in the device's language and turns to the one kept
        LocaleManager(app).setLocale("en")
        launch()
        assertEquals("fr", app.resources.configuration.locales[0].language)
    }

    @Test
    fun biometricLoginAndTheSecondFactorAreSwitchedWithTheBank() = runBlocking {
        open(Screen.Settings.BiometricsAndPin)
        click("Log in with fingerprint")
        waitUntil { server.settings.of(customer).biometric }
        waitUntil { runBlocking { persist.getBiometricAuthenticationFlow().first() } }

        navigator.navigate(Screen.Settings.SecondFactor)
        waitUntil { route == Screen.Settings.SecondFactor.route }
        click("Confirm payments")
        waitUntil { server.settings.of(customer).secondFactor }
        waitUntil { runBlocking { persist.getTwoFactorAuthentication() } }
    }

    @Test
    fun theBanksTextsShow() {
        open(Screen.Settings.BuildInformation)
        waitUntil { shows("A mobile wallet for payments and transfers.") }
        navigator.navigate(Screen.Settings.TermsAndConditions)
        waitUntil { shows("Keep your PIN and password secret.") }
        navigator.navigate(Screen.Settings.PrivacyPolicy)
        waitUntil { shows("Your data is used only to run your wallet.") }
        navigator.navigate(Screen.Settings.CustomerService)
        waitUntil { shows("Call 0600000000.") }
    }

    @Test
    fun theChargesAndLimitsAndTheTutorialShow() {
        open(Screen.Settings.ChargesAndLimits)
        waitUntil { shows("Payment with basic KYC") && shows("6000") && shows("200000") }
        navigator.navigate(Screen.Settings.HelpCenter)
        waitUntil { shows("1 / 4") }
        // The tutorial opens at 1 / 4, so three Next clicks reach its last page.
        repeat(3) { click("Next") }
        waitUntil { shows("4 / 4") }
        click("Finish")
        // Finish leaves the tutorial and returns to the screen it was opened from.
        waitUntil { route == Screen.Settings.ChargesAndLimits.route }
    }

    @Test
    fun thePlacesAreListedByKindAndShownOnTheMap() {
        open(Screen.Settings.Locations)
        waitUntil { shows("City agent") }
        click("Nearest merchants")
        // Switching to merchants replaces the list, so the agent from the first list must be gone.
        waitUntil { shows("Corner shop") && !shows("City agent") }
        click("Show on the map")
        waitUntil { route == Screen.Settings.Map.route && shows("Main branch ATM") && shows("City agent") && shows("Corner shop") }
    }

    @Test
    fun theChosenLanguageShowsAtOnceArabicRightToLeft() {
        open(Screen.Settings.Language)
        // Reads the layout direction of the node holding the text, which shows whether the screen
        // flipped with the language.
        fun direction(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().layoutInfo.layoutDirection
        click("العربية")
        // The Arabic texts must show, and their layout must be right-to-left at once, without a
        // restart.
        waitUntil { shows("تم تغيير اللغة") && shows("موافق") && direction("العربية") == LayoutDirection.Rtl }
        click("موافق")
        click("Français")
        // Switching from Arabic to French must turn the direction back to left-to-right at once.
        waitUntil { shows("La langue a été changée") && shows("Terminé") && direction("Français") == LayoutDirection.Ltr }
    }
}
