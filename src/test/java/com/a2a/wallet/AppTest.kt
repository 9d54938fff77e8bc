/*
 * Base class for app tests under Robolectric. Each test gets a new bank server, the app's real
 * component, and helpers that run the splash, open the main activity, log in, grant permission
 * prompts and scan codes. Every helper waits on the main looper between steps. Helpers that touch
 * the screen need launch first, since route reads the activity.
 */
package com.a2a.wallet

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.data_source.prelogin.login.LoginModule
import com.a2a.wallet.features.prelogin.ui.splash.SplashActivity
import com.a2a.wallet.interactors.use_case.prelogin.use_case.Login
import com.a2a.wallet.ui.MainActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.bank.BankServer

/** The real app and its component against a stand-in bank started for each test, waited on [waits] times 50 ms at most. */
abstract class AppTest(private val waits: Int = 200) {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val app = ApplicationProvider.getApplicationContext<WalletBaseApp>()
    protected val component = app.appComponent
    protected val persist = component.userPersistProvider.get()
    protected val navigator = component.bindNavigatorProvider.get()
    /**
     * Runs when each test instance is made, before any test code, so Constants.baseUrl already
     * names this server's address when screens start.
     */
    protected val server = BankServer().start().also { Constants.baseUrl = it.baseUrl }
    protected lateinit var activity: MainActivity
    protected val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    open fun stop() {
        scenarios.forEach { it.close() }
        server.close()
    }

    protected open fun waitUntil(condition: () -> Boolean) {
        // Each round idles the main looper so posted work runs, checks the condition, then sleeps
        // 50 ms. The default of 200 rounds allows about 10 seconds.
        repeat(waits) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        // launched is checked first because reading route before launch would throw on the
        // uninitialized activity. A failed tree dump yields null instead of hiding the timeout.
        throw AssertionError("timed out on ${if (launched) route else null}:\n" +
            runCatching { compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE) }.getOrNull())
    }

    /**
     * Matches on substrings and returns false, instead of throwing, when no node has the text.
     */
    protected open fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    protected val route get() = activity.navController.currentDestination?.route

    protected val launched get() = ::activity.isInitialized

    /** The server knows [session] by [token], and the device keeps its id and the token, as after the splash. */
    protected fun keep(session: BankServer.Session, token: String) = runBlocking {
        server.sessions[token] = session
        persist.setDeviceID(session.deviceId)
        persist.setToken(token, session.expiresOn.format(BankServer.DATE))
    }

    /** Runs the splash until it starts the next activity: it gets the device its session and the lookups. */
    protected fun splash() {
        scenarios += ActivityScenario.launch(SplashActivity::class.java)
        // read from the app: the splash may already be finished and destroyed when it is seen
        waitUntil { shadowOf(app).nextStartedActivity != null }
    }

    /** The main activity starts on the login screen. */
    protected fun launch() {
        // onActivity hands over the created activity, which is stored for route and the permission
        // helpers.
        scenarios += ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        waitUntil { route == Screen.PreLogin.Login.route }
    }

    /** Answers yes to the device's permission prompt that the app opened. */
    protected fun grantAsked() {
        // peek leaves the intent queued and the next line takes it, so each prompt is answered
        // once.
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val prompt = shadowOf(activity).nextStartedActivity
        val names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        // Granting on the app shadow also makes later permission checks pass, not just this
        // result.
        shadowOf(app).grantPermissions(*names)
        // The results array is all zeros, the value of PackageManager.PERMISSION_GRANTED, with one
        // entry per name.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
    }

    /**
     * Reads [code] with the open scanner's stand-in camera: its text, then its Scan button, pressed
     * through the button's click action (a tap injected there was once lost on a slow machine).
     */
    protected fun scanWithTheCamera(code: String) {
        waitUntil { shows("Camera (stand-in): QR text") }
        compose.onNodeWithText("Camera (stand-in): QR text").performTextInput(code)
        compose.onNodeWithText("Scan").performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Types [mobile] and [password] on the login screen and presses Log in. */
    protected fun logIn(password: String, mobile: String = "0791234567") {
        // Fields are found by their visible labels, so these texts must match the screen's
        // strings.
        compose.onNodeWithText("Mobile number").performTextInput(mobile)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Log in").performClick()
    }

    /** Signs [mobile] in through the server's Login operation, as the login screen does. */
    protected fun signIn(mobile: String = "0791234567", password: String = "Passw0rd1") = runBlocking {
        // Builds a login repository from a new LoginModule and the component's HTTP client and
        // request factory, with no screen involved.
        val repository = LoginModule().provideLoginRepository(component.provideKtorHttpClientProvider.get(), component.provideRequestFactoryProvider.get())
        // toList waits for the flow to complete and returns all its emissions in order.
        Login(component.bindDependenciesProvider.get(), repository, persist).execute(mobile, password).toList()
    }
}
