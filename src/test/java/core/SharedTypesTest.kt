/*
 * Checks the shared state and event types on the JVM, without a device: DialogQueue's
 * first-in-first-out order, default states and their copies, the bit-mask copy and constructor
 * forms called from Kotlin, the fields and equality of events, and JSON round trips of values that
 * travel as route arguments. Equality is by value throughout, so values built separately compare
 * equal when their fields do.
 */
package core

import app.confirmation.ConfirmationState
import app.pin.create.PinCreateState
import app.pin.create.copy
import app.transfer.bea.TransferToBeaEvent
import app.ui.navigation.NavigationEvent
import app.ui.navigation.TermsState
import app.ui.payment.RequestPaymentInputState
import app.wallet.confirmation.ConfirmationEvent
import app.wallet.menu.AuthMethod
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.domain.TransactionsQuery
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import nickname.ui.NicknameState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import otp.OtpRequest
import registration.FirstRegisterState
import selection.GenderType
import transfer.TransferConfirmationState
import transfer.TransferEvent
import ui.otp.OtpEvent
import ui.otp.OtpState
import ui.registration.RegistrationState
import ui.transactionfilter.TransactionFilterEvent
import ui.transactionfilter.TransactionFilterState

class SharedTypesTest {
    /**
     * Each call builds a new dialog; the assertions pass only because dialogs compare by their
     * contents.
     */
    private fun dialog(text: String) =
        UiComponent.QueuedDialog(UiText("", text), DialogContent(UiText(resId = R.string.note)))

    @Test
    fun dialogQueueShowsTheOldestFirstAndDismissesOnlyTheHead() {
        val queue = DialogQueue(ArrayList())
        assertTrue(queue.isEmpty())
        queue.add(dialog("first"))
        // Items put straight into the exposed queue list join the same order as add, so the head
        // stays the oldest.
        queue.queue.add(UiComponent.ErrorMessage("second"))
        queue.queue.add(dialog("third"))
        assertEquals(dialog("first"), queue.queue[0])
        assertEquals(dialog("first"), queue.remove())
        assertEquals(UiComponent.ErrorMessage("second"), queue.remove())
        assertEquals(listOf(dialog("third")), queue.queue)
        queue.remove()
        assertTrue(queue.isEmpty())
        // remove on an empty queue throws rather than returning null.
        assertTrue(runCatching { queue.remove() }.isFailure)
    }

    @Test
    fun javaStateDefaultsAndKotlinCopy() {
        val state = PinCreateState()
        assertEquals(R.string.create_new_pin_code, state.newPin.labelRes)
        assertEquals("", state.newPin.text)
        assertSame(ProgressBarState.ProgressBarIdle, state.progressBarState)
        assertTrue(state.errorQueue.isEmpty())
        // every default state gets its own queue
        assertNotSame(state.errorQueue.queue, PinCreateState().errorQueue.queue)
        // A copy with no arguments equals the original and hashes the same.
        assertEquals(state.copy(), state)
        assertEquals(state.copy().hashCode(), state.hashCode())
        assertTrue(state.toString().startsWith("NewPINState(newPIN=TextFieldState("))

        val typed = state.copy(newPin = state.newPin.copy(text = "1234", isError = true))
        assertEquals("1234", typed.newPin.text)
        assertTrue(typed.newPin.isError)
        assertEquals(state.confirmNewPin, typed.confirmNewPin)
        assertNotEquals(state, typed)
        assertNotEquals(state.hashCode(), typed.hashCode())

        val otp = OtpState()
        // The intent is still equal after isResend is set to false, so the default request is not
        // a resend.
        assertEquals(otp.otpIntent, otp.otpIntent.copy(isResend = false))
        assertEquals("0700000000", otp.otpIntent.mobile)
        assertEquals("05:00", otp.timer)
    }

    @Test
    fun javaCopyKeepsMaskedFieldsAndTakesTheOthersFromItsArguments() {
        val filter = TransactionFilterState()
        // the date picker's copy: 507 replaces only fromDate, whose own copy (115) replaces text and error
        val fromDate = TextFieldState.`copy$default`(filter.fromDate, 0, 0, "2024-1-7", false, false, 0, 0.0, 115)
        assertEquals(R.string.from_date, fromDate.labelRes)
        val picked = TransactionFilterState.`copy$default`(filter, false, false, fromDate, null, null, null, null, null, null, 507)
        assertEquals("2024-1-7", picked.fromDate.text)
        assertEquals(filter.toDate, picked.toDate)
        // a clear bit takes the argument, for the query and the progress state as well
        val query = TransactionsQuery()
        // Worked: nine arguments follow the receiver, and 0b100111111 leaves only bits 6 and 7
        // clear, so the seventh and eighth (query and Loading) are taken while the others keep the
        // filter's values.
        val busy = TransactionFilterState.`copy$default`(filter, false, false, null, null, null, null,
            query, ProgressBarState.Loading, null, 0b100111111)
        assertSame(query, busy.query)
        assertTrue(busy.progressBarState is ProgressBarState.Loading)

        val registration = RegistrationState()
        val gender = object : selection.SelectableItem {
            override fun toApiValue() = "M"
        }
        // Worked: 0b10110000011111 has bits 5 to 9 and bit 12 clear, so GenderType.Default, the
        // empty list, null, the gender, Loading and the first false are taken, and the other
        // arguments are passed over.
        val chosen = RegistrationState.`copy$default`(registration, null, null, null, null, null, GenderType.Default,
            emptyList<Any>(), null, gender, ProgressBarState.Loading, null, null, false, false, 0b10110000011111)
        assertEquals("M", chosen.gender.toApiValue())
        assertSame(ProgressBarState.Loading, chosen.progressBarState)
        assertFalse(chosen.canEditGender == registration.canEditGender)
    }

    @Test
    fun javaDefaultsConstructorsTakeTheArgumentsOfClearBits() {
        val field = TextFieldState(labelRes = R.string.amount, text = "12")
        val queue = DialogQueue(ArrayList())
        val busy = ProgressBarState.Loading
        // A mask of 0 takes every argument; a set bit would put the default in its place.
        assertSame(field, RequestPaymentInputState(true, field, field, busy, queue, 0).amount)
        assertEquals("Sam", NicknameState("Sam", true, busy, queue, 0).nickname)
        assertSame(field, FirstRegisterState(field, field, emptyList<Any>(), busy, queue, 0).idNumber)
        assertEquals("text", TermsState("text", busy, queue, 0).terms)
        val request = OtpRequest("u", 4, 300, "0791234567")
        assertSame(request, OtpState("1234", request, "01:00", false, busy, queue, false, 0).otpIntent)
        // Mask 1 sets only the first bit, so the leading null gives way to its default while
        // pinCode takes the field.
        assertSame(field, TransferConfirmationState(null, field, busy, queue, false, false, field, 1).pinCode)
        assertSame(busy, ConfirmationState(busy, queue, emptyList<Any>(), 0).progressBarState)
        // Worked: 16382 has bits 1 to 13 set and bit 0 clear, so only the first argument, the
        // field, is taken, and the thirteen nulls and falses are replaced by defaults.
        val registration = RegistrationState(field, null, null, null, null, null, null, null, null, null, null, null, false, false, 16382)
        assertSame(field, registration.firstName)
        assertSame(field, TransactionFilterState(false, false, field, null, null, null, null, null, null, 507).fromDate)
    }

    @Test
    fun javaEventsKeepTheirTargetsAndHash() {
        assertTrue(AuthMethod.PasswordAuth.INSTANCE in AuthMethod.getValues())
        assertEquals(Screen.Register.NextStep, NavigationEvent.NavigateTo(Screen.Register.NextStep, 0).screen)
        assertEquals("home", ConfirmationEvent.NavigateEvent("home").target)
        assertEquals("home", TransferEvent.Navigate("home", 0).target)
        assertEquals("home", OtpEvent.OnNavigate("home", 0).screen)
        val request = NavigationRequest("home", null, true)
        assertSame(request, TransferToBeaEvent.Navigate(request).screen)
        assertEquals("1357", TransferEvent.OnPinCodeValueChange("1357").value)
        // Three distinct events give a set of three, so none of them, including the two built
        // without arguments, equals another.
        val events = setOf(NavigationEvent.NavigationError(), TransactionFilterEvent.ErrorEvent(), TransferEvent.OnPinCodeValueChange("1357"))
        assertEquals(3, events.size)
    }

    @Test
    fun routeArgumentsSurviveJson() {
        val field = TextFieldState(labelRes = R.string.amount, amount = 12.5, errorRes = R.string.reqierd)
        // The decoded field equals the original, amount and error resource included, so nothing
        // that travels in a route is lost.
        assertEquals(field, Json.decodeFromString<TextFieldState>(Json.encodeToString(field)))
        val rows = listOf(DetailRow(R.string.amount, "10", isAmount = true))
        assertEquals(rows, Json.decodeFromString<List<DetailRow>>(Json.encodeToString(rows)))
    }
}
