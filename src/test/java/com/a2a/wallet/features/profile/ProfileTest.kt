/*
 * Checks the profile screens against the server's profile records. The tests cover the fields
 * shown to a full-KYC and to a basic-KYC customer, picture changes from the camera and the
 * gallery, the image preview, the default account, editing email and address, the nickname, and
 * the QR card. openProfile runs the splash, signs in and opens the profile home. Each test then
 * acts through click and type and compares what is shown with server.profiles.of(customer). init
 * sets the device id, so the sessions the server keeps belong to this test's device.
 */
package com.a2a.wallet.features.profile

import android.provider.Settings
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The profile screens, opened through the navigator after signing in with the server. */
@RunWith(AndroidJUnit4::class)
class ProfileTest : AppTest() {
    private val customer = server.customers.getValue("0791234567")

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-profile")
    }

    /** The splash gets a session, [mobile] signs in with [password], and the profile opens. */
    private fun openProfile(mobile: String = customer.mobileNumber, password: String = "Passw0rd1") {
        splash()
        launch()
        signIn(mobile, password)
        navigator.navigate(Screen.Profile.Home)
        // Waiting for the Mobile number label as well as the route ensures the profile's data has
        // loaded, not just its empty screen.
        waitUntil { route == Screen.Profile.Home.route && shows("Mobile number") }
    }

    /**
     * performTextReplacement replaces the whole field, so fields prefilled from the profile are
     * overwritten instead of added to.
     */
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextReplacement(text)

    /** The profile is longer than the screen: what is clicked is scrolled to first. */
    private fun click(text: String) = compose.onAllNodesWithText(text, substring = true)[0].apply { runCatching { performScrollTo() } }.performClick()

    @Test
    fun theProfileShowsItsFieldsTakesNewPicturesOpensThePreviewAndSetsTheDefaultAccount() {
        openProfile()
        waitUntil { shows("Demo Customer") && shows("Customer ID") && shows("9901012345") && shows("Male") }

        click("Change picture")
        click("Camera")
        waitUntil { shows("Your picture was changed") }
        // The camera upload must leave a non-blank image on the server, and the same value must be
        // in the persisted profile image.
        val picture = server.profiles.of(customer).image
        assertTrue(picture.isNotBlank())
        assertEquals(picture, runBlocking { persist.imageProfile() })
        click("OK")
        click("Change picture")
        click("Gallery")
        // The gallery pick counts only once the server's image differs from the camera picture
        // kept above.
        waitUntil { shows("Your picture was changed") && server.profiles.of(customer).image != picture }
        click("OK")

        compose.onAllNodesWithContentDescription("Profile picture")[0].performClick()
        // The back stack holds the preview route in its pattern form, with the {image}
        // placeholder.
        waitUntil { route == "${Screen.Common.ImagePreview.route}/{image}" }
        // Called with no screen; the wait below expects this to bring the profile home back.
        navigator.navigate()
        waitUntil { route == Screen.Profile.Home.route }

        click("Set as default account")
        waitUntil { shows("This wallet is now your default account") }
        assertTrue(server.profiles.of(customer).isDefaultAccount)
        click("OK")
        // Once set, the button gives way to a status line, so the test waits for the new text and
        // for the button's absence.
        waitUntil { shows("This wallet is your default account") && !shows("Set as default account") }
    }

    @Test
    fun aCustomerOfBasicKycSeesTheBasicFieldsOnly() {
        // A basic-KYC customer; their profile must hide fields such as Customer ID and Nationality
        // while still showing email.
        openProfile("0797654321", "Passw0rd2")
        waitUntil { shows("Second Customer") && shows("Email") }
        assertFalse(shows("Customer ID"))
        assertFalse(shows("Nationality"))
    }

    @Test
    fun theEditedProfileIsKeptWithTheBankAndAnInvalidEmailIsStopped() {
        openProfile()
        click("Edit profile")
        waitUntil { route == "${Screen.Profile.EditProfile.route}/{imageUri}" && shows("demo@example.com") }
        type("Email", "not-an-address")
        click("Save")
        waitUntil { shows("Enter an e-mail address") }
        // The invalid address is stopped before anything is saved, so the server keeps the
        // original email.
        assertEquals("demo@example.com", server.profiles.of(customer).email)

        type("Email", "new@example.com")
        type("Address", "Irbid")
        click("Save")
        waitUntil { shows("Your profile was saved") }
        assertEquals("new@example.com", server.profiles.of(customer).email)
        assertEquals("Irbid", server.profiles.of(customer).address)
        click("OK")
        waitUntil { route == Screen.Profile.Home.route && shows("new@example.com") && shows("Irbid") }
    }

    @Test
    fun theNicknameIsKeptWithTheBankAndAnEmptyOneIsRefused() {
        openProfile()
        click("Nickname")
        waitUntil { route == Screen.Profile.Nickname.route }
        click("Save")
        waitUntil { shows("Enter a nickname") }
        click("OK")
        waitUntil { !shows("Enter a nickname") }
        // The refused save sent nothing, so the server's nickname is still empty.
        assertEquals("", server.profiles.of(customer).nickname)

        type("Nickname", "Dee")
        click("Save")
        waitUntil { shows("Your nickname was saved") }
        assertEquals("Dee", server.profiles.of(customer).nickname)
        click("OK")
        waitUntil { route == Screen.Profile.Home.route && shows("Dee") }
    }

    @Test
    fun theProfileShowsTheUsersPrintedCode() {
        openProfile()
        click("View my card")
        // The QR image is found by its content description, which carries the WALLET-QR prefix and
        // the account number; fetchSemanticsNodes yields an empty list while it is absent instead
        // of failing.
        waitUntil { compose.onAllNodesWithContentDescription("WALLET-QR|${customer.accountNumber}").fetchSemanticsNodes().isNotEmpty() }
    }
}
