// The host's part of the start command: Robolectric stands in for a device here. It starts the
// stand-in bank server, launches the app's own WalletBaseApp and SplashActivity, and lets a person
// drive the screens with short commands, printing what the screen shows after each.
package stubs.host

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.ContactsContract
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.MFirebaseMessagingService
import com.a2a.wallet.data_source.common.Constants
import com.google.firebase.messaging.RemoteMessage
import com.a2a.wallet.features.prelogin.ui.splash.SplashActivity
import device.AddressBook
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.bank.BankServer
import java.io.File
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * Commands, one a line, from the file named by the system property wallet.commands or else typed:
 * `type <label> = <text>` puts <text> in place of what the field showing <label> (exactly, else
 * containing it) held,
 * `click <text>` clicks what shows <text> (exactly, else containing it; scrolled to first; an icon
 * by its description), `back` goes back, `wait <seconds>` lets the device's clock run on,
 * `token <text>` and `message <title> = <body>` hand the app a push token or message as the
 * messaging service would, `pick <name>` chooses a person in the open contact picker (the address
 * book holds two of the bank's customers), `date <yyyy-mm-dd>` sets the open date picker to that day
 * and presses its OK, `pull` pulls the shown list down, `show` prints the screen, `quit` ends.
 */
@RunWith(AndroidJUnit4::class)
// WorkManager reads the device clock that `wait` advances, so delayed work runs
@Config(instrumentedPackages = ["androidx.work"])
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<out Activity>? = null

    /** The contact picker the app opened, and the activity waiting for its answer. */
    private var picker: Pair<Activity, Intent>? = null

    @Test
    fun start() {
        val server = BankServer().start()
        Constants.baseUrl = server.baseUrl
        // a device has an id; this one is the host's
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        // the device's address book, which the user lets the app read
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        AddressBook.people += listOf("Second Customer" to "0797654321", "Demo Shop" to "0790000001")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // and is online: its network has internet
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        scenario = ActivityScenario.launch(SplashActivity::class.java)
        settle()
        println("Started; the bank is at ${server.baseUrl}. Commands: type <label> = <text>, click <text>, back, wait <s>, token <t>, message <title> = <body>, pick <name>, date <yyyy-mm-dd>, pull, show, quit")
        show()
        val file = System.getProperty("wallet.commands")?.takeIf { it.isNotBlank() }
        val lines = if (file != null) File(file).readLines().asSequence() else generateSequence { readLine() }
        for (line in lines.map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $line")
            val (verb, rest) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            runCatching {
                when (verb) {
                    "type" -> rest.split(" = ", limit = 2).let { (label, text) ->
                        // A field labelled exactly so goes before one whose text only contains it; the
                        // text takes the place of what it held, as a person clears it and types.
                        val exact = compose.onAllNodesWithText(label)
                        (if (exact.fetchSemanticsNodes().isNotEmpty()) exact else compose.onAllNodesWithText(label, substring = true))[0].performTextReplacement(text)
                    }
                    "click" -> {
                        // A list builds only the rows on screen: it is scrolled to the row first.
                        val matcher = hasText(rest, substring = true) or hasContentDescription(rest, substring = true)
                        if (compose.onAllNodes(matcher).fetchSemanticsNodes().isEmpty()) compose.onAllNodes(hasScrollToNodeAction()).let { lists ->
                            lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(matcher) } }
                        }
                        // What shows exactly the text goes before what only contains it, what can be
                        // tapped (it or what holds it) before a title of the same words, and what is
                        // drawn last (an open drawer over its page) before what it covers; what lies
                        // off the screen, as a closed drawer does, is passed over. The words
                        // themselves are tapped, as a person would, not the middle of their row,
                        // which the docked button over the bottom bar may cover.
                        val exact = compose.onAllNodes(hasText(rest) or hasContentDescription(rest), useUnmergedTree = true)
                        val found = if (exact.fetchSemanticsNodes().isNotEmpty()) exact else compose.onAllNodes(matcher, useUnmergedTree = true)
                        val shown = found.fetchSemanticsNodes().withIndex().filter { it.value.boundsInWindow.right > 0f }
                        val tappable = shown.filter { generateSequence(it.value) { node -> node.parent }.any { node -> SemanticsActions.OnClick in node.config } }
                        val node = found[(tappable.ifEmpty { shown }).lastOrNull()?.index ?: 0]
                        runCatching { node.performScrollTo() }
                        node.performClick()
                    }
                    "back" -> scenario?.onActivity { it.onBackPressed() }
                    "wait" -> ShadowLooper.idleMainLooper((rest.toDouble() * 1000).toLong(), TimeUnit.MILLISECONDS)
                    "token" -> messaging().onNewToken(rest)
                    "message" -> rest.split(" = ", limit = 2).let { (title, body) ->
                        messaging().onMessageReceived(RemoteMessage(title, body))
                        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
                        shadowOf(manager).allNotifications.forEach { println("Notification: ${shadowOf(it).contentTitle}: ${shadowOf(it).contentText}") }
                    }
                    "pick" -> picker?.let { (activity, request) ->
                        val answer = AddressBook.answer(rest) ?: error("No contact named $rest; the address book holds ${AddressBook.people}")
                        picker = null
                        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer)
                    } ?: println("No contact picker is open")
                    "date" -> datePicker()?.let { picker ->
                        val day = LocalDate.parse(rest)
                        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
                        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    } ?: println("No date picker is open")
                    // The shown list (else the screen) is pulled down from its top, as a finger would.
                    "pull" -> compose.onAllNodes(hasScrollAction()).let { lists ->
                        if (lists.fetchSemanticsNodes().isNotEmpty()) lists[0] else compose.onAllNodes(isRoot())[0]
                    }.also { runCatching { it.performScrollToIndex(0) } }.performTouchInput { swipeDown() }
                    "show" -> Unit
                    "quit" -> return server.close()
                    else -> println("Unknown command: $verb")
                }
            }.onFailure { println("Could not do that: ${it.message}") }
            settle()
            show()
        }
        server.close()
    }

    /** The push-message service, as the messaging service would start it. */
    private fun messaging() = Robolectric.buildService(MFirebaseMessagingService::class.java).create().get()

    /** Lets the app finish what it started, and follows it into the next activity. */
    private fun settle() {
        repeat(20) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            scenario?.onActivity { activity ->
                shadowOf(activity).nextStartedActivity?.let { next ->
                    when (next.action) {
                        // The device's permission prompt, answered yes.
                        PERMISSIONS -> next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty().let { names ->
                            shadowOf(activity.application).grantPermissions(*names)
                            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, Intent()
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
                        }
                        // The device's share sheet: what would be shared is printed.
                        Intent.ACTION_CHOOSER -> println("Shared: " + next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))
                        // The device's contact picker: the `pick` command answers it.
                        Intent.ACTION_PICK -> {
                            picker = activity to next
                            println("The contact picker is open: pick one of ${AddressBook.people.map { it.first }}")
                        }
                        else -> scenario = ActivityScenario.launch<Activity>(next)
                    }
                }
            }
        }
    }

    /** The platform's date picker the app opened, while it shows. */
    private fun datePicker() = (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing }

    private fun show() {
        datePicker()?.let { println("A date picker is open: answer it with date <yyyy-mm-dd>") }
        println(runCatching { compose.onAllNodes(isRoot(), useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE) }.getOrElse { "(nothing is shown: ${it.message})" })
    }

    private companion object {
        const val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    }
}
