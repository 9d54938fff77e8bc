/*
 * UI tests of the beneficiary screens, running the whole app through AppTest against the stub
 * server. open keeps a session, signs in, seeds beneficiaries straight into the server's store,
 * launches the app and navigates to the overview. The tests then drive the screens with the
 * compose rule and compare the server's stored list through onServer. Seeded rows never pass
 * through the app, so seeing them on screen proves the list was loaded from the server.
 */
package com.a2a.wallet.features.beneficiary

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.bank.BankServer
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class BeneficiaryTest : AppTest() {
    /**
     * The session stays valid until tomorrow, so its date never ends it during a test.
     */
    private val session = BankServer.Session("android-7", LocalDate.now().plusDays(1))

    /** Signs the customer in through the server's Login, saves [saved] beneficiaries there, and opens the list. */
    private fun open(vararg saved: Pair<String, String>) {
        keep(session, "token-7")
        signIn()
        saved.forEach { save(it) }
        launch()
        navigator.navigate(Screen.Beneficiary.Overview)
        onTheList()
    }

    private fun onTheList() =
        waitUntil { activity.navController.currentDestination?.route == Screen.Beneficiary.Overview.route }

    private fun save(beneficiary: Pair<String, String>) {
        // The row goes straight into the server's store, keyed to this session, as a JSON object
        // with name and mobileNumber.
        server.beneficiaries.addUpdate(session, buildJsonObject { put("name", beneficiary.first); put("mobileNumber", beneficiary.second) })
    }

    /**
     * Reads the server's list back as name and number pairs. A missing key throws and fails the
     * test.
     */
    private fun onServer(): List<Pair<String, String>> = server.beneficiaries.list(session).jsonObject["beneficiaries"]!!.jsonArray.map {
        it.jsonObject["name"]!!.jsonPrimitive.content to it.jsonObject["mobileNumber"]!!.jsonPrimitive.content
    }

    /** Waits until [text] shows, and fails the test where it does not. */
    override fun shows(text: String): Boolean {
        shows(hasText(text))
        return true
    }

    /**
     * Repeats assertExists until it passes or the ten seconds run out.
     */
    private fun shows(matcher: SemanticsMatcher) =
        compose.waitUntil(10_000) { runCatching { compose.onNode(matcher).assertExists() }.isSuccess }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).run {
        // Clearing first makes the typed text replace a prefilled value, as on the edit screen,
        // instead of being appended to it.
        performTextClearance()
        performTextInput(text)
    }

    /** Opens the add screen by the list's top-bar action, and saves what it is given. */
    private fun add(name: String, mobileNumber: String) {
        // The navigator runs the top bar's tail action, which opens the add screen.
        navigator.tailIconAction()
        shows("Beneficiary name")
        type("Beneficiary name", name)
        type("Mobile number", mobileNumber)
        compose.onNodeWithText("Save").performClick()
    }

    @Test
    fun theListShowsTheSavedBeneficiaries() {
        open("Sara Ali" to "0790000001", "Omar Said" to "0790000002")
        shows("Sara Ali")
        shows("0790000002")
    }

    @Test
    fun pullingTheListDownRefreshesIt() {
        open()
        shows("You have no beneficiaries yet")
        save("Sara Ali" to "0790000001")
        // A pull while the first load still shows its progress is ignored, as on a device: pull again then.
        repeat(3) {
            // Stops pulling as soon as the new row is shown.
            if (compose.onAllNodesWithText("Sara Ali").fetchSemanticsNodes().isNotEmpty()) return@repeat
            compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
            // Forty idles 50 ms apart, about two seconds, give the refresh time to finish before
            // the next check.
            repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        }
        shows("Sara Ali")
    }

    @Test
    fun addingOneSavesItOnTheServerAndListsIt() {
        open()
        add("Sara Ali", "0790000001")
        onTheList()
        shows("Sara Ali")
        assertEquals(listOf("Sara Ali" to "0790000001"), onServer())
    }

    @Test
    fun aDuplicateMobileNumberIsRefusedWithTheServersMessage() {
        open("Sara Ali" to "0790000001")
        add("Sara Again", "0790000001")
        // The server refuses the second row with the same number, the app shows the server's text,
        // and the stored list stays unchanged.
        shows("A beneficiary with this mobile number is already saved")
        assertEquals(listOf("Sara Ali" to "0790000001"), onServer())
    }

    @Test
    fun editingOneChangesItOnTheServer() {
        open("Sara Ali" to "0790000001")
        shows("Sara Ali")
        compose.onNodeWithText("Sara Ali").performClick()
        // Waiting for the name field to hold the current name ensures the edit screen has loaded
        // before it is retyped.
        shows(hasText("Beneficiary name") and hasText("Sara Ali"))
        type("Beneficiary name", "Sara Omar")
        compose.onNodeWithText("Save").performClick()
        onTheList()
        shows("Sara Omar")
        assertEquals(listOf("Sara Omar" to "0790000001"), onServer())
    }

    @Test
    fun deletingTheLastOneEmptiesTheList() {
        open("Sara Ali" to "0790000001")
        shows("Sara Ali")
        compose.onNodeWithText("Sara Ali").performClick()
        shows("Delete")
        compose.onNodeWithText("Delete").performClick()
        shows("You have no beneficiaries yet")
        // An empty stored list matches the empty-list message shown above.
        assertEquals(emptyList<Pair<String, String>>(), onServer())
    }
}
