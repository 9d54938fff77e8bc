/*
 * Drives each transfer screen of the running app through its form and the shared confirmation,
 * then checks balances read straight from the server's customer records. open signs in and
 * navigates, so every scenario starts from a signed-in user on a known route. type, click and
 * notANumber act on nodes found by their exact text. confirm ends every money movement with a PIN
 * and waits for the server's reply. The assertions imply that 0791234567 starts each test at
 * 1000.00 and 0797654321 at 500.00.
 */
package com.a2a.wallet.features.transfer

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.ContactsContract
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import device.AddressBook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.bank.BankServer
import java.math.BigDecimal
import java.time.LocalDate

/** The transfer jobs, from the transfer list through the common confirmation, against the stand-in bank. */
@RunWith(AndroidJUnit4::class)
class TransferTest : AppTest(600) {
    private val session = BankServer.Session("android-transfer", LocalDate.now().plusDays(1))

    /** Signs [mobile] in through the server's Login operation, then opens [screen]. */
    private fun open(screen: Screen, mobile: String = "0791234567", password: String = "Passw0rd1") {
        keep(session, "token-transfer")
        // The app is launched on the first call only. The test with four transfers calls open
        // again on the running app, which signs in anew and navigates from wherever the last step
        // left it.
        if (!launched) launch()
        signIn(mobile, password)
        component.bindNavigatorProvider.get().navigate(screen)
        waitUntil { route == screen.route }
    }

    /**
     * onNodeWithText matches the whole text and fails when no node, or more than one node, shows
     * it; performTextInput adds to what the field already holds.
     */
    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextInput(text)

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** On the common confirmation: types the PIN and confirms, then waits for the server's answer. */
    private fun confirm(pin: String, answer: String) {
        // startsWith accepts the confirmation route with whatever was appended to it; the total
        // line shows the page has its content before the PIN is typed.
        waitUntil { route?.startsWith(Screen.Common.Confirmation.route) == true && shows("Total amount") }
        // Replacing rather than typing means a PIN left from an earlier try is overwritten, not
        // appended to.
        compose.onNodeWithText("Password").performTextReplacement(pin)
        click("Confirm")
        waitUntil { shows(answer) }
    }

    private fun balance(mobile: String) = server.customers.getValue(mobile).balance

    /** Types [amount], which is no number, and presses [transfer]: the field asks for a valid one, and [valid] takes its place. */
    private fun notANumber(amount: String, valid: String, transfer: () -> Unit = { click("Transfer") }) {
        type("Amount", amount)
        transfer()
        waitUntil { shows("Enter a valid amount") }
        // The field is found again by the bad text it now holds, for example 1,5, which the valid
        // amount then overwrites.
        compose.onNodeWithText(amount).performTextReplacement(valid)
    }

    @Test
    fun toAnOwnBankAccountFromTheListAfterAWrongPin() {
        open(Screen.Transfer.Home)
        click("To a BEA Account")
        waitUntil { route == Screen.Transfer.TransferToBea.route }
        type("Account number", "0055667788")
        type("Beneficiary name", "Second Customer")
        notANumber("1,5", "10")
        click("Transfer")
        confirm("0000", "Wrong PIN")
        click("OK")
        waitUntil { !shows("Wrong PIN") }
        confirm("1357", "Transferred 10")
        click("OK")
        waitUntil { route == Screen.Transfer.Home.route }
        // Worked: 1000.00 less the 10 sent gives 990.00, and the receiver's 500.00 grows to
        // 510.00; the wrong PIN moved nothing.
        assertEquals(BigDecimal("990.00"), balance("0791234567"))
        assertEquals(BigDecimal("510.00"), balance("0797654321"))
    }

    @Test
    fun toAMobileNumberUnknownThenWithTooLittleMoney() {
        open(Screen.Transfer.TransferToMobile)
        type("Mobile number", "0790000099")
        notANumber("1,5", "5000")
        click("Transfer")
        waitUntil { shows("Unknown receiver") }
        click("OK")
        compose.onNodeWithText("0790000099").performTextReplacement("0797654321")
        click("Transfer")
        // 5000 exceeds the payer's 1000.00, so the server refuses at confirmation and the balance
        // is unchanged.
        confirm("1357", "Insufficient balance")
        assertEquals(BigDecimal("1000.00"), balance("0791234567"))
    }

    @Test
    fun toAMobileNumberPickedFromTheContacts() {
        // Registering the provider under the contacts authority makes the app's contact queries
        // reach AddressBook; its static list is emptied first, since every test in the JVM shares
        // it.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        AddressBook.people.apply { clear(); add("Second Customer" to "0797654321") }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_CONTACTS)
        open(Screen.Transfer.TransferToMobile)
        compose.onNodeWithContentDescription("Contacts").performClick()
        // Clicking the icon starts the picker for a result; the test takes that intent, checks it
        // is a pick, and answers it with the contact's data as if the user had chosen.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, AddressBook.answer("Second Customer"))
        waitUntil { shows("0797654321") }
        type("Amount", "10")
        click("Transfer")
        confirm("1357", "Transferred 10")
        assertEquals(BigDecimal("510.00"), balance("0797654321"))
    }

    @Test
    fun toAPersonToALocalBankToAMerchantAndToABusinessEntity() {
        open(Screen.Transfer.PersonTransfer)
        type("Mobile number", "0797654321")
        type("Amount", "100")
        click("Transfer")
        confirm("1357", "Transferred 100")
        // The payer loses 101.00 for a transfer of 100: 1000.00 becomes 899.00.
        assertEquals(BigDecimal("899.00"), balance("0791234567"))

        open(Screen.Transfer.LocalBank)
        click("Bank")
        waitUntil { shows("First Bank") }
        click("First Bank")
        type("Account number", "12345678")
        type("Beneficiary name", "Someone Else")
        // The Transfer button is scrolled into view before each press, both inside notANumber and
        // for the real transfer.
        notANumber(".", "50") { compose.onNodeWithText("Transfer").performScrollTo().performClick() }
        compose.onNodeWithText("Transfer").performScrollTo().performClick()
        confirm("1357", "Transferred 50")
        // Here 52.00 leaves for 50 sent: 899.00 becomes 847.00.
        assertEquals(BigDecimal("847.00"), balance("0791234567"))

        open(Screen.Transfer.Merchant)
        type("Merchant ID", "0099887766")
        type("Amount", "20")
        click("Transfer")
        confirm("1357", "Transferred 20")
        assertEquals(BigDecimal("20.00"), balance("0790000001"))

        open(Screen.Transfer.BusinessEntity)
        type("Business entity account", "0099887766")
        type("Amount", "200")
        click("Transfer")
        confirm("1357", "Transferred 200")
        // Worked: 847.00 less 221.50 gives 625.50, that is the 220 sent to the merchant and the
        // business entity and 1.50 more. The business entity account 0099887766 lands on
        // 0790000001 as the merchant ID did, so that customer holds 20 + 200 = 220.00.
        assertEquals(BigDecimal("625.50"), balance("0791234567"))
        assertEquals(BigDecimal("220.00"), balance("0790000001"))
    }

    /** On a short screen the confirmation of the request scrolls to its Confirm. */
    @Test
    @Config(qualifiers = "+h320dp")
    fun aRequestForMoneyIsKeptUntilThePayerPaysIt() {
        open(Screen.Transfer.RequestPayment)
        // The words show on more than one node, where onNodeWithText would fail, so the first of
        // them is clicked.
        compose.onAllNodesWithText("Request Payment")[0].performClick()
        waitUntil { route == Screen.Transfer.RequestPaymentInput.route }
        type("Mobile number", "0797654321")
        type("Amount", "25")
        click("Submit")
        waitUntil { shows("sent to 0797654321") }
        assertEquals(1, server.transfers.requests.size)

        open(Screen.Transfer.CompleteRequestPayment, "0797654321", "Passw0rd2")
        type("Mobile number", "0791234567")
        type("PIN code", "2468")
        click("Submit")
        waitUntil { route?.startsWith(Screen.Transfer.Confirmation.route) == true && shows("25.50") }
        // hasClickAction picks the button over any other text reading Confirm; on the 320dp-high
        // screen it must be scrolled to before it shows.
        compose.onNode(hasText("Confirm") and hasClickAction()).performScrollTo().assertIsDisplayed().performClick()
        waitUntil { route == Screen.Common.pinCode.route }
        type("PIN code", "2468")
        compose.onNode(hasText("Confirm") and hasClickAction()).performClick()
        waitUntil { shows("Paid 25") }
        click("OK")
        waitUntil { route == Screen.Transfer.CompleteRequestPayment.route }
        // Worked: the requester's 1000.00 grows by 25 to 1025.00, the payer's 500.00 drops by the
        // 25.50 shown on the confirmation to 474.50, and the paid request is gone.
        assertEquals(0, server.transfers.requests.size)
        assertEquals(BigDecimal("1025.00"), balance("0791234567"))
        assertEquals(BigDecimal("474.50"), balance("0797654321"))
    }

    @Test
    fun aPrintedCodeScannedOnceTheCameraIsGrantedNamesTheMerchantAndNoAmount() {
        open(Screen.Transfer.Merchant)
        compose.onNodeWithContentDescription("QR Code").performClick()
        grantAsked()
        scanWithTheCamera("WALLET-QR|0099887766")
        waitUntil { shows("0790000001") }
        assertEquals(false, shows("0.0"))
    }
}
