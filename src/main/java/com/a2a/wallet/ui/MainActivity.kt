/*
 * Hosts the app's screens in one navigation host, with a top bar that shows whatever title, back
 * button and action the navigator holds for the current screen. Once the controller exists, follow
 * connects the navigator's event flows to navigate, pop and dialog-target calls, and updates the
 * navigator on every destination change. The biometric prompt is a state flag: the authenticator
 * raises it, and a pass, a refusal or a screen change clears it. Whether the user is past log in
 * is judged from the back stack. That decides whether touches and screen changes restart the
 * idle-logout work, and whether a finished logout run sends the user to START. A run counts as
 * finished whether it succeeded, failed or was cancelled.
 */
package com.a2a.wallet.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.a2a.bea_wallet.R
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.theme.WalletTheme
import com.a2a.wallet.components.utils.authentication.Authenticator
import com.a2a.wallet.features.home.navigation.homeShellRoute
import com.a2a.wallet.navigation.NavGraphBuilderLambda
import com.a2a.wallet.navigation.TopBarTitle
import com.a2a.wallet.service.LocalWorkManager
import com.a2a.wallet.service.LogoutService
import common.BaseActivity
import core.NavigationRequest
import device.BiometricPrompt
import kotlinx.coroutines.runBlocking
import locale.LocaleManager
import workstate.WorkServiceState

/**
 * The app's screens after the splash: one navigation host, driven by the [Navigator]'s events,
 * under a top bar whose title, back button and action the navigator sets for each screen.
 */
class MainActivity : BaseActivity() {
    /**
     * BaseActivity.onCreate sets these before it calls the framework's onCreate, so they are ready
     * once super.onCreate returns here.
     */
    lateinit var navigator: Navigator
    lateinit var authenticator: Authenticator
    lateinit var workManager: LocalWorkManager
    lateinit var localeManager: LocaleManager

    /** Whether the device's biometric prompt shows. */
    private val biometricPrompt = mutableStateOf(false)

    /** The host's controller, once the content is composed. */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate injects the lateinit fields, so it must come before localeManager is
        // read. runBlocking then waits for the stored language, so the locale is set before the
        // first composition.
        super.onCreate(savedInstanceState)
        // the language the user chose in the settings, kept across starts
        localeManager.setLocale(runBlocking { localeManager.app.appComponent.userPersistProvider.get().getLanguage() })
        setContent {
            // The controller is also kept in navController, so isPastLogIn can read its back stack
            // from outside composition.
            val controller = rememberNavController().also { navController = it }
            // Keyed on the controller, so the listener and collectors are set up once for it
            // rather than on every recomposition.
            LaunchedEffect(controller) { follow(controller) }
            WalletTheme {
                // The scaffold's inner padding keeps each screen clear of the top bar.
                Scaffold(topBar = { TopBar() }) { padding ->
                    NavHost(controller, startDestination = START, modifier = Modifier.padding(padding), builder = NavGraphBuilderLambda(controller))
                }
                // Drawn over the screens while the flag is up. Both outcomes lower the flag first,
                // so the next recomposition does not show the prompt again.
                if (biometricPrompt.value) {
                    BiometricPrompt(
                        onPass = { biometricPrompt.value = false; authenticator.onAuthenticationSuccess() },
                        onRefuse = { biometricPrompt.value = false },
                    )
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        val title = navigator.titleRes.value
        // The bar appears only when the screen has both a back button and a title. Otherwise
        // nothing is drawn, not even an empty bar.
        if (!navigator.showBackButton.value || title == null) return
        // AnimatedContent animates whenever the title resource id changes, handing each id to
        // TopBarTitle.animatedTitle.
        TopAppBar(
            title = { AnimatedContent(title, label = "title") { TopBarTitle.animatedTitle(this, it) } },
            navigationIcon = {
                IconButton(onClick = { navigator.emitFallback() }) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
            },
            actions = {
                if (navigator.tailIconRes.value != 0) {
                    // A tailIconRes of 0 stands for no action, so painterResource is only reached
                    // with a real id.
                    IconButton(onClick = { navigator.tailIconAction() }) { Icon(painterResource(navigator.tailIconRes.value), contentDescription = stringResource(R.string.screen_action)) }
                }
            },
        )
    }

    /** Carries out the navigator's requests on [controller] while the activity lives. */
    private fun follow(controller: NavHostController) {
        // substringBefore drops the argument pattern, so a route such as "transfer/{amount}"
        // reaches the navigator as "transfer". A route with no "/{" passes whole.
        controller.addOnDestinationChangedListener { _, destination, _ ->
            destination.route?.let { navigator.updateForRoute(it.substringBefore("/{")) }
            biometricPrompt.value = false // the prompt goes with the screen that asked for it
            // Each new screen past log in restarts the idle-logout work, the same way a touch does
            // in onUserInteraction.
            if (isPastLogIn()) workManager.start(WorkServiceState.Logout())
        }
        // launchWhenStarted pauses each collector while the activity is below STARTED, so no
        // navigation runs on a stopped activity.
        lifecycleScope.launchWhenStarted { navigator.routeEvents.collect { controller.navigate(it) } }
        // Dialog requests go through open, which may first pop back to a route already on the
        // stack.
        lifecycleScope.launchWhenStarted { navigator.dialogEvents.collect { open(controller, it) } }
        lifecycleScope.launchWhenStarted { authenticator.biometricRequestSharedFlow.collect { biometricPrompt.value = true } }
        // A back request pops a single entry.
        lifecycleScope.launchWhenStarted { navigator.fallbackEvents.collect { controller.popBackStack() } }
        // A logout request clears the whole back stack down to START.
        lifecycleScope.launchWhenStarted { navigator.logouts.collect { toLogIn(controller) } }
        // The idle logout has run in the background: its session and caches are gone.
        workManager.workManager.getWorkInfosForUniqueWorkLiveData(LogoutService.NAME).observe(this) { works ->
            if (works.any { it.state.isFinished } && isPastLogIn()) toLogIn(controller)
        }
    }

    /**
     * Popping up to the graph's own id, inclusive, empties the back stack. START then becomes the
     * only entry, so back cannot return to a signed-in screen.
     */
    private fun toLogIn(controller: NavHostController) =
        controller.navigate(START) { popUpTo(controller.graph.id) { inclusive = true } }

    /**
     * Signed in: the home shell is on the back stack (the OTP, registration and forgot-PIN screens
     * before it are not), and not for a guest.
     */
    private fun isPastLogIn() = ::navController.isInitialized &&
        runCatching { navController.getBackStackEntry(homeShellRoute) }.getOrNull()
            .let { it != null && it.arguments?.getString("isGuestMode") != "true" }

    /** Each touch or screen past log in starts the idle time again, after which the user is logged out. */
    override fun onUserInteraction() {
        super.onUserInteraction()
        // The framework calls this on every key, touch or trackball event. Before log in, no
        // logout is scheduled. The isInitialized check in isPastLogIn covers events that arrive
        // before setContent has run.
        if (isPastLogIn()) workManager.start(WorkServiceState.Logout())
    }

    /**
     * Goes to the request's target; when the back stack holds the route it names, everything down
     * to it goes first (it too, when the request says so).
     */
    private fun open(controller: NavHostController, request: NavigationRequest) {
        val route = request.navArgument
        // Compares against each destination's full route pattern, so navArgument must be written
        // as the route is declared, placeholders included.
        val inStack = route != null && controller.currentBackStack.value.any { it.destination.route == route }
        controller.navigate(request.target) {
            // inStack implies route is non-null. Example: the stack is pre_login, home, form, and
            // the request has target receipt, navArgument form and data true. The result is
            // pre_login, home, receipt. With data false, form stays under receipt.
            if (inStack) popUpTo(route!!) { inclusive = request.data }
        }
    }

    companion object {
        /**
         * The start destination, and the place every logout lands.
         */
        const val START = "pre_login"
    }
}
