/*
 * Exercises the shared screens (one-time code, confirmation, PIN pad, QR input and generation,
 * scanner, image preview and logout) by reaching them through the bound navigator and the
 * delivery-man objects. Callbacks set on the navigator take the place of a feature's handler. Each
 * test calls start first, so the splash has run and the login screen is the base that most flows
 * return to and wait for. Server state, such as pending codes and issued QR codes, is read
 * directly to pick the right input and to check effects.
 */
package com.a2a.wallet.features.common

import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.bea_wallet.R
import com.a2a.wallet.AppTest
import com.a2a.wallet.data_source.prelogin.login.LoginModule
import com.a2a.wallet.data_source.prelogin.login.LoginRequest
import com.a2a.wallet.domain.User
import core.DetailRow
import core.NavigationRequest
import core.TextFieldState
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.settings.LookupCache
import core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import otp.OtpRequest

/** The common screens, reached as other screens reach them: through the navigator and the delivery men. */
@RunWith(AndroidJUnit4::class)
class CommonScreensTest : AppTest() {
    /**
     * Runs at construction, so every test starts with this device id and an empty id-type list.
     */
    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-common")
        // idTypes is reached through LookupCache itself, so its value is shared across test
        // instances and is reset here.
        LookupCache.idTypes = emptyList()
    }

    /** The splash gets the device its session, then the main activity starts on the login screen. */
    private fun start() {
        splash()
        launch()
    }

    @Test
    fun aCodeTheServerSentIsRefusedWhenWrongSentAgainWhenTheTimeIsUpAndVerified() {
        start()
        val mobile = "0791234567"
        // Requests the code through the interactor directly and keeps the one Success emission;
        // single() fails if the flow emitted none or several.
        val request = runBlocking {
            component.otpInteractorsProvider.get().requestOtp(mobile, false).toList().filterIsInstance<Resource.Success<OtpRequest>>().single().data!!
        }
        val deliveryMan = component.oTPCodeDeliveryManAndroidProvider.get()
        var authenticated = false
        // Unconfined starts collecting on this thread at once, so the subscription exists before
        // navigateToOtpCode; authenticated flips when the first result is emitted.
        GlobalScope.launch(Dispatchers.Unconfined) { authenticated = deliveryMan.authenticationResult.first() }
        deliveryMan.navigateToOtpCode(request = request)
        // The OTP route is registered with an {otpIntent} placeholder, so the current route is
        // compared against that pattern, not the filled value.
        waitUntil { route == "${Screen.Common.OTP.route}/{otpIntent}" && shows(mobile) }

        val code = server.otps.pending.getValue(mobile).code
        // Types a code certain to differ from the pending one: 1111 if the server's code is 0000,
        // otherwise 0000.
        compose.onNodeWithText("Code").performTextInput(if (code == "0000") "1111" else "0000")
        compose.onNodeWithText("Verify").performClick()
        waitUntil { shows("Wrong code") }
        compose.onNodeWithText("OK").performClick()
        waitUntil { !shows("Wrong code") }

        // Right after the wrong code, the resend link must not be offered yet.
        assertEquals(false, shows("Send the code again"))
        // Moves the main looper's clock on by 300 seconds to run out the countdown without waiting
        // in real time.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS)
        // Keeps idling a second per check, so the last ticks reach 00:00 and the resend link
        // appears.
        waitUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); shows("00:00") && shows("Send the code again") }
        compose.onNodeWithText("Send the code again").performClick()
        // A new reference on the server proves that a fresh code was issued, and 05:00 shows the
        // countdown restarted.
        waitUntil { server.otps.pending.getValue(mobile).reference != request.utr && shows("05:00") }

        // Reads the new code from the server and replaces whatever the field holds.
        compose.onNodeWithText("Code").performTextReplacement(server.otps.pending.getValue(mobile).code)
        compose.onNodeWithText("Verify").performClick()
        // Success must both reach the delivery man's result, seen in authenticated, and return to
        // login.
        waitUntil { authenticated && route == Screen.PreLogin.Login.route }
        // The pending entry is removed once the code is verified.
        assertEquals(null, server.otps.pending[mobile])
    }

    /** Signs the seeded customer in through the server, as the login does, and keeps the user. */
    private fun logIn() = runBlocking {
        // Builds the repository from the app's own HTTP client and request factory, so the call
        // reaches the server as the login screen's would.
        val repository = LoginModule().provideLoginRepository(component.provideKtorHttpClientProvider.get(), component.provideRequestFactoryProvider.get())
        // An errorCode of 0 is taken as success.
        assertEquals(0, repository.login(LoginRequest("0791234567", "Passw0rd1")).errorMsg.errorCode)
        // Only the mobile number and name are saved, enough for screens that need a current user.
        component.provideUserCacheProvider.get().saveUser(User(mobileNumber = "0791234567", fullName = "Demo Customer"))
    }

    @Test
    fun anOperationIsConfirmedWithThePasswordAfterTheCallerRefusedIt() {
        start()
        val navigator = component.bindNavigatorProvider.get()
        val confirmed = mutableListOf<Pair<String?, String>>()
        // The first confirmation fails with a dialog and the second succeeds, so the screen's
        // retry can be seen; each call records the pin and amount it was given.
        navigator.onConfirm = { credentials, amount ->
            confirmed += credentials.pin to amount
            val done = if (confirmed.size == 1) Resource.DialogFailure<Unit>(core.UiComponent.QueuedDialog(core.UiText("", "Failure"), core.DialogContent(core.UiText("", "Wrong password"))))
            else Resource.Success(Unit)
            navigator.onConfirmComplete(done, NavigationRequest(Screen.PreLogin.Login.route, null, false))
        }
        // buildRoute with a TextFieldState adds an Amount field to the confirmation.
        navigator.navigateToRoute(Screen.Common.Confirmation.buildRoute(listOf(DetailRow(R.string.beneficiary_name, "Demo Customer")), TextFieldState(labelRes = R.string.amount)))
        waitUntil { shows("Demo Customer") }

        // This Confirm, with Amount and Password still empty, must not reach onConfirm: the final
        // list has exactly two entries, both from later clicks.
        compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText("Amount").performTextInput("25")
        compose.onNodeWithText("Password").performTextInput("Passw0rd9")
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { shows("Wrong password") }
        compose.onNodeWithText("OK").performClick()
        // Confirmed again without retyping anything.
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { route == Screen.PreLogin.Login.route }
        // Both calls carry the same password and amount, so the failed attempt left the fields
        // filled.
        assertEquals(listOf<Pair<String?, String>>("Passw0rd9" to "25", "Passw0rd9" to "25"), confirmed)
    }

    @Test
    fun withASecondFactorThePinPadRefusesAWrongPinAndConfirmsWithTheRightOne() {
        // Two-factor is set in the data store before the app starts, so Confirm leads to the PIN
        // pad.
        runBlocking { component.provideDataStoreProvider.get().updateData { it.copy(twoFactorAuthentication = true) } }
        start()
        val navigator = component.bindNavigatorProvider.get()
        var pin: String? = null
        navigator.onConfirm = { credentials, _ ->
            pin = credentials.pin
            navigator.onConfirmComplete(Resource.Success(Unit), NavigationRequest(Screen.PreLogin.Login.route, null, false))
        }
        // create takes only detail rows, so this confirmation has no amount field.
        navigator.navigateToRoute(Screen.Common.Confirmation.create(listOf(DetailRow(R.string.beneficiary_name, "Demo Customer"))))
        waitUntil { shows("Demo Customer") }
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { route == Screen.Common.pinCode.route }

        compose.onNodeWithText("PIN code").performTextInput("1234")
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { shows("Enter your four-digit PIN code") }
        // A refused PIN never reaches onConfirm.
        assertNull(pin)
        compose.onNodeWithText("PIN code").performTextInput("1357")
        compose.onNodeWithText("Confirm").performClick()
        waitUntil { route == Screen.PreLogin.Login.route }
        assertEquals("1357", pin)
    }

    @Test
    fun aQrCodeIsMadeForAnAmountAboveZeroOnly() {
        start()
        // QR generation runs for a signed-in user, so logIn follows start.
        logIn()
        component.bindNavigatorProvider.get().navigate(Screen.Common.qrInput)
        waitUntil { shows("Enter the amount to receive") }
        // Zero is refused with an error, and the route stays on the input screen.
        compose.onNodeWithText("Amount").performTextInput("0")
        compose.onNodeWithText("Generate QR Code").performClick()
        waitUntil { shows("Enter a valid amount") }
        assertEquals(Screen.Common.qrInput.route, route)

        compose.onNodeWithText("Amount").performTextReplacement("25")
        compose.onNodeWithText("Generate QR Code").performClick()
        // The generate route is registered with a {qr_amount} placeholder, so the pattern is
        // compared.
        waitUntil { route == "${Screen.Common.QRCodeGenerate.route}/{qr_amount}" }
        // Exactly one code is issued on the server, and only for the second attempt.
        val code = server.qrCodes.issued.keys.single()
        // Compared as a plain string, so the scale matters: 25, not 25.00.
        assertEquals("25", server.qrCodes.issued.getValue(code).amount.toPlainString())
        // The drawn code is found by its content description, which must equal the code the server
        // issued.
        compose.onNodeWithContentDescription(code).assertExists()
        compose.onNodeWithText("Done").performClick()
        waitUntil { route == Screen.Common.qrInput.route }
    }

    @Test
    fun theScannerHandsOnWhatTheCameraRead() {
        start()
        val read = mutableListOf<String>()
        // Collects every value the scanner hands on, starting before the scanner opens.
        GlobalScope.launch(Dispatchers.Unconfined) { component.qRDeliveryManAndroidProvider.get().flow.collect { read += it } }
        component.bindNavigatorProvider.get().navigate(Screen.Common.scanner)
        waitUntil { shows("Point the camera") }
        scanWithTheCamera("WALLET-QR|0011223344")
        waitUntil { route == Screen.PreLogin.Login.route }
        // Exactly one value, passed on unchanged.
        assertEquals(listOf("WALLET-QR|0011223344"), read)
    }

    @Test
    fun logoutGoesBackToTheStartAndAPictureIsShownFullScreen() {
        start()
        // A 2x2 PNG, only enough bytes for a valid image.
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val navigator = component.bindNavigatorProvider.get()
        // NO_WRAP keeps newlines out of the Base64 text, and Uri.encode escapes characters such as
        // / and + that would break the route.
        navigator.navigateToRoute("${Screen.Common.ImagePreview.route}/${Uri.encode(Base64.encodeToString(picture.toByteArray(), Base64.NO_WRAP))}")
        // Waits for either the Close text or any node with a content description, whichever comes
        // first.
        waitUntil { shows("Close") || compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ContentDescription)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Picture").assertExists()
        compose.onNodeWithContentDescription("Close").performClick()
        waitUntil { route == Screen.PreLogin.Login.route }

        // qrInput is pushed first, so the back stack holds an entry that logout must clear.
        navigator.navigate(Screen.Common.qrInput)
        navigator.navigate(Screen.Common.logout)
        waitUntil { shows("Do you want to log out?") }
        compose.onNodeWithText("Log out").performClick()
        // A null previousBackStackEntry proves that logout cleared the stack rather than only
        // navigating to login.
        waitUntil { route == Screen.PreLogin.Login.route && activity.navController.previousBackStackEntry == null }
    }
}
