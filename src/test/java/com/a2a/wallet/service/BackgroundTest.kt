/*
 * Checks the app's background work: the idle logout that WorkManager schedules after sign-in and
 * restarts on every screen, push tokens and messages handed to the messaging service, and a resend
 * timer before sign-in that runs on without any logout work. The device clock is advanced with
 * ShadowLooper so that delayed work and timers fall due. connected() reports a validated network
 * so that work needing one may run. Every test gets a fresh WorkManager through stop, and its
 * session is kept under token-7 before the app starts.
 */
package com.a2a.wallet.service

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.a2a.wallet.MFirebaseMessagingService
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.bank.BankServer
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
// WorkManager reads the device clock that the test advances, so delayed work runs; these tests get their own sandbox
@Config(instrumentedPackages = ["androidx.work"])
class BackgroundTest : AppTest() {
    private val session = BankServer.Session("android-7", LocalDate.now().plusDays(1))

    init {
        // JUnit builds a new instance for each test, so this runs once before each test, ahead of
        // any launch.
        keep(session, "token-7")
    }

    @After
    override fun stop() {
        super.stop()
        // the next test's app starts its own WorkManager, as a new process would (the library keeps one for the JVM)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /** The device's network, with internet, as the system reports it to those who listen. */
    private fun connected() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    /**
     * single() fails unless exactly one work item is kept under the logout name, so a restart must
     * replace the old item rather than add a second one.
     */
    private fun idleLogout() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LogoutService.NAME).get().single()

    @Test
    fun pastLogInEachScreenStartsTheIdleTimeAfterWhichTheUserIsLoggedOutAndBackAtLogIn() {
        scenarios += ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        logIn("Passw0rd1")
        waitUntil { activity.navController.currentDestination?.parent?.route == "home" }

        val first = idleLogout()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
        assertEquals(TimeUnit.SECONDS.toMillis(300), first.initialDelayMillis)
        assertEquals(NetworkType.CONNECTED, first.constraints.requiredNetworkType)

        app.appComponent.bindNavigatorProvider.get().navigate(Screen.Home.Notifications)
        waitUntil { activity.navController.currentDestination?.route == Screen.Home.Notifications.route }
        val restarted = idleLogout()
        // A new id after moving to another screen shows the earlier item was replaced, which
        // restarts the 300-second delay.
        assertNotEquals(first.id, restarted.id)
        assertEquals(WorkInfo.State.ENQUEUED, restarted.state)

        connected()
        // 301 seconds is one past the 300-second delay, so the logout falls due; the waits then
        // find the start graph and the server's session without a customer.
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS)
        waitUntil { activity.navController.currentDestination?.parent?.route == MainActivity.START }
        assertEquals(WorkInfo.State.SUCCEEDED, idleLogout().state)
        assertNull(session.customer)
    }

    @Test
    fun aNewPushTokenIsKeptAndReachesTheServer() {
        Robolectric.buildService(MFirebaseMessagingService::class.java).create().get().onNewToken("push-1")
        // The token reaches the server's session only some time after the call, so the test waits
        // for it.
        waitUntil { session.pushToken == "push-1" }
    }

    @Test
    fun aMessageShowsANotification() {
        Robolectric.buildService(MFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage("Money arrived", "You received 5.00"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also proves the one message produced exactly one notification.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Money arrived", shadowOf(shown).contentTitle)
        assertEquals("You received 5.00", shadowOf(shown).contentText)
    }

    @Test
    fun beforeSignInTheIdleTimeDoesNotRunAndTheCodeCanBeSentAgainWhenItsTimeIsUp() {
        scenarios += ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        app.appComponent.bindNavigatorProvider.get().navigate(Screen.PreLogin.ForgetPassword, listOf("false"))
        waitUntil { shows("Forgot your password?") }
        compose.onNodeWithText("Mobile number").performTextInput("0791234567")
        compose.onNodeWithText("Next").performClick()
        waitUntil { shows("05:00") }
        connected()
        // The same 301 seconds ends the 05:00 code timer; the empty list then shows no logout work
        // was ever scheduled before sign-in, even with the clock moved on.
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS)
        waitUntil { shows("Send the code again") }
        assertEquals(emptyList<WorkInfo>(), WorkManager.getInstance(app).getWorkInfosForUniqueWork(LogoutService.NAME).get())
    }
}
