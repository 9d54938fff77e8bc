package com.a2a.wallet.features.common

import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.WalletBaseApp
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.data_source.settings.LookupCache
import com.a2a.wallet.features.prelogin.ui.splash.SplashActivity
import com.a2a.wallet.ui.MainActivity
import core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import otp.OtpRequest
import stubs.bank.BankServer

/** The common screens, reached as other screens reach them: through the navigator and the delivery men. */
@RunWith(AndroidJUnit4::class)
class CommonScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<WalletBaseApp>()
    private val component = app.appComponent
    private val server = BankServer().start().also { Constants.baseUrl = it.baseUrl }
    private lateinit var activity: MainActivity

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-common")
        LookupCache.idTypes = emptyList()
    }

    @After
    fun stop() = server.close()

    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** The splash gets the device its session, then the main activity starts on the login screen. */
    private fun start() {
        val splash = ActivityScenario.launch(SplashActivity::class.java)
        waitUntil { var started = false; splash.onActivity { started = shadowOf(it).nextStartedActivity != null }; started }
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        waitUntil { activity.navController.currentDestination?.route == Screen.PreLogin.Login.route }
    }

    private val route get() = activity.navController.currentDestination?.route

    @Test
    fun aCodeTheServerSentIsVerifiedAfterAWrongOneIsRefused() {
        start()
        val mobile = "0791234567"
        val request = runBlocking {
            component.otpInteractorsProvider.get().requestOtp(mobile, false).toList().filterIsInstance<Resource.Success<OtpRequest>>().single().data!!
        }
        val deliveryMan = component.oTPCodeDeliveryManAndroidProvider.get()
        var authenticated = false
        GlobalScope.launch(Dispatchers.Unconfined) { authenticated = deliveryMan.authenticationResult.first() }
        deliveryMan.navigateToOtpCode(request = request)
        waitUntil { route == "${Screen.Common.OTP.route}/{otpIntent}" && shows(mobile) }

        val code = server.otps.pending.getValue(mobile).code
        compose.onNodeWithText("Code").performTextInput(if (code == "0000") "1111" else "0000")
        compose.onNodeWithText("Verify").performClick()
        waitUntil { shows("Wrong code") }
        compose.onNodeWithText("OK").performClick()
        waitUntil { !shows("Wrong code") }

        compose.onNodeWithText("Code").performTextReplacement(code)
        compose.onNodeWithText("Verify").performClick()
        waitUntil { authenticated && route == Screen.PreLogin.Login.route }
        assertEquals(null, server.otps.pending[mobile])
    }
}
