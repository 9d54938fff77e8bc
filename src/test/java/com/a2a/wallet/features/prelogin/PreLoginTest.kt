/*
 * Walks the pre-login flows of the app and checks their results on the customer records the server
 * holds. The flows are the landing role choice, a forgotten password confirmed by OTP, setting a
 * new password, and a first PIN made at login. Before any test, init fixes the device id, empties
 * the cached id types and clears the merchant flag, so every run starts from the same state. Each
 * test opens its screen through open(), which runs the splash, launches the main activity and
 * navigates. It then fills fields by their labels and waits for the server's messages. OTP codes
 * are read from the server's pending codes.
 */
package com.a2a.wallet.features.prelogin

import android.provider.Settings
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.cash.dto.UserProvider
import com.a2a.wallet.data_source.common.walletHttpClient
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgetPasswordRequest
import com.a2a.wallet.data_source.prelogin.forgot_password.ForgotPasswordModule
import com.a2a.wallet.data_source.settings.LookupCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubs.bank.Otps
import java.time.Instant

/** The pre-login jobs, driven through the real app against the stand-in bank. */
@RunWith(AndroidJUnit4::class)
class PreLoginTest : AppTest(400) {
    /**
     * getValue throws if the number is absent, so the server must seed this customer; the
     * assertions expect its password to start as Passw0rd1.
     */
    private val customer = server.customers.getValue("0791234567")

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-7")
        LookupCache.idTypes = emptyList()
        UserProvider.setMerchant(false)
    }

    /** The splash gets the session; then the main activity opens on login, and [screen] over it. */
    private fun open(screen: Screen, vararg arguments: String) {
        splash()
        launch()
        navigator.navigate(screen, arguments.toList())
        // Routes that take arguments are held as patterns such as CreateNewPassword/{user_name};
        // cutting at /{ lets the base route match with or without arguments.
        waitUntil { route?.substringBefore("/{") == screen.route }
    }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    /**
     * Clearing first matters because performTextInput adds to what is already there, so retyping
     * without it would join the old text to the new.
     */
    private fun retype(label: String, text: String) = compose.onNodeWithText(label).run { performTextClearance(); performTextInput(text) }

    /**
     * With substring matching, a label such as Next or Merchant also hits buttons whose text holds
     * more words; the first match is the one clicked.
     */
    private fun click(text: String) = compose.onAllNodesWithText(text, substring = true)[0].performClick()

    @Test
    fun theLandingKeepsTheMerchantChoiceAndOpensLogin() = runBlocking {
        open(Screen.PreLogin.Landing)
        click("Merchant")
        waitUntil { route == Screen.PreLogin.Login.route }
        assertEquals(true, persist.getIsMerchant())
        // Exactly one login entry must be on the back stack, so choosing a role does not stack a
        // second login over the one the activity opened on.
        assertEquals(1, activity.navController.currentBackStack.value.count { it.destination.route == Screen.PreLogin.Login.route })
    }

    @Test
    fun aNewPasswordReplacesTheOldOneOnlyWhenTypedTwiceAlike() = runBlocking {
        open(Screen.PreLogin.CreateNewPassword, customer.mobileNumber)
        // the reset this session started (the forgot-password step, confirmed by OTP)
        ForgotPasswordModule().provideForgotPasswordRepository(walletHttpClient(), app.appComponent.provideRequestFactoryProvider.get())
            .forgetPassword(ForgetPasswordRequest(customer.mobileNumber, false))

        // The two entries differ only in their last letter, so the screen must refuse them, and
        // the server's password stays Passw0rd1.
        type("New password", "N3wPassw0rd")
        type("Confirm password", "N3wPassw0rX")
        click("Submit")
        waitUntil { shows("The passwords do not match") }
        assertEquals("Passw0rd1", customer.password)

        retype("Confirm password", "N3wPassw0rd")
        click("Submit")
        waitUntil { shows("Your password has been changed") }
        assertEquals("N3wPassw0rd", customer.password)
        click("OK")
        waitUntil { route == Screen.PreLogin.Login.route }
    }

    @Test
    fun aForgottenPasswordIsResetAfterTheCodeSentToTheMobile() = runBlocking {
        open(Screen.PreLogin.ForgetPassword, "false")
        type("Mobile number", "0790000000")
        click("Next")
        waitUntil { shows("No customer has this mobile number") }
        click("OK")

        retype("Mobile number", customer.mobileNumber)
        click("Next")
        // Both conditions are needed: the next line reads the code from the server with getValue,
        // which would throw if no code had been issued yet.
        waitUntil { route?.startsWith(Screen.Common.OTP.route) == true && server.otps.pending[customer.mobileNumber] != null }
        type("Code", server.otps.pending.getValue(customer.mobileNumber).code)
        click("Verify")
        waitUntil { route?.startsWith(Screen.PreLogin.CreateNewPassword.route) == true }
        // The number being reset reaches the new-password screen as the user_name argument of its
        // back-stack entry.
        assertEquals(customer.mobileNumber, activity.navController.currentBackStackEntry?.arguments?.getString("user_name"))

        type("New password", "N3wPassw0rd")
        type("Confirm password", "N3wPassw0rd")
        click("Submit")
        waitUntil { shows("Your password has been changed") }
        assertEquals("N3wPassw0rd", customer.password)
    }

    @Test
    fun anExpiredCodeDoesNotLeadToANewPassword() = runBlocking {
        open(Screen.PreLogin.ForgetPassword, "false")
        type("Mobile number", customer.mobileNumber)
        click("Next")
        waitUntil { route?.startsWith(Screen.Common.OTP.route) == true && server.otps.pending[customer.mobileNumber] != null }
        // Moving the OTP clock one second past Otps.TIMEOUT makes the code just issued count as
        // expired, even though the code typed is the right one.
        server.otps.now = { Instant.now().plusSeconds(Otps.TIMEOUT + 1) }
        type("Code", server.otps.pending.getValue(customer.mobileNumber).code)
        click("Verify")
        waitUntil { shows("The code has expired") }
        assertEquals(true, route?.startsWith(Screen.Common.OTP.route))
        assertEquals("Passw0rd1", customer.password)
    }

    @Test
    fun aCustomerWithNoPinVerifiesTheAccountAtLogInAndGetsThePinTypedTwiceAlike() = runBlocking {
        // A second seeded customer who has no PIN yet; logging in with Passw0rd4 leads to
        // VerifyAccount instead of home.
        val customer = server.customers.getValue("0796666666")
        open(Screen.PreLogin.Login)
        type("Mobile number", customer.mobileNumber)
        type("Password", "Passw0rd4")
        click("Log in")
        waitUntil { route == Screen.PreLogin.VerifyAccount.route }
        click("Create PIN")
        waitUntil { route == Screen.PreLogin.NewPin.route }

        type("Create new PIN code", "1357")
        type("Confirm new PIN code", "1358")
        click("Continue")
        waitUntil { shows("The PIN codes do not match") }
        // The mismatch is caught on the screen before anything is sent, so the server still holds
        // no PIN for this customer.
        assertNull(customer.pin)

        retype("Confirm new PIN code", "1357")
        click("Continue")
        waitUntil { shows("Your PIN has been created") }
        assertEquals("1357", customer.pin)
        click("OK")
        waitUntil { route == Screen.PreLogin.Login.route }
    }
}
