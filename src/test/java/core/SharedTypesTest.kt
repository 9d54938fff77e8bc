package core

import app.pin.create.PinCreateState
import app.pin.create.copy
import com.a2a.bea_wallet.R
import com.a2a.wallet.domain.TransactionsQuery
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import selection.GenderType
import ui.otp.OtpState
import ui.registration.RegistrationState
import ui.transactionfilter.TransactionFilterState

class SharedTypesTest {
    private fun dialog(text: String) =
        UiComponent.QueuedDialog(UiText("", text), DialogContent(UiText(resId = R.string.note)))

    @Test
    fun dialogQueueShowsTheOldestFirstAndDismissesOnlyTheHead() {
        val queue = DialogQueue(ArrayList())
        assertTrue(queue.isEmpty())
        queue.add(dialog("first"))
        queue.items.add(UiComponent.ErrorMessage("second"))
        queue.queue.add(dialog("third"))
        assertEquals(dialog("first"), queue.items[0])
        assertEquals(dialog("first"), queue.clear())
        assertEquals(UiComponent.ErrorMessage("second"), queue.dismiss())
        assertEquals(listOf(dialog("third")), queue.queue)
        queue.removeFirst()
        assertTrue(queue.isEmpty())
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
        assertEquals(state.copy(), state)
        assertEquals(state.copy().hashCode(), state.hashCode())
        assertTrue(state.toString().startsWith("NewPINState(newPIN=TextFieldState("))

        val typed = state.copy(newPin = state.newPin.copy(text = "1234", isError = true))
        assertEquals("1234", typed.newPin.text)
        assertTrue(typed.newPin.isInvalid)
        assertEquals(state.confirmNewPin, typed.confirmNewPin)
        assertNotEquals(state, typed)
        assertNotEquals(state.hashCode(), typed.hashCode())

        val otp = OtpState()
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
        val busy = TransactionFilterState.`copy$default`(filter, false, false, null, null, null, null,
            query, ProgressBarState.Loading, null, 0b100111111)
        assertSame(query, busy.query)
        assertTrue(busy.progressBarState is ProgressBarState.ProgressBarLoading)

        val registration = RegistrationState()
        val gender = object : selection.SelectableItem {
            override fun toApiValue() = "M"
        }
        val chosen = RegistrationState.`copy$default`(registration, null, null, null, null, null, GenderType.Default,
            emptyList<Any>(), null, gender, ProgressBarState.Show, null, null, false, false, 0b10110000011111)
        assertEquals("M", chosen.gender.toApiValue())
        assertSame(ProgressBarState.ProgressBarLoading, chosen.progressBarState)
        assertFalse(chosen.canEditGender == registration.canEditGender)
    }

    @Test
    fun routeArgumentsSurviveJson() {
        val field = TextFieldState(labelRes = R.string.amount, amount = 12.5, errorRes = R.string.reqierd)
        assertEquals(field, Json.decodeFromString<TextFieldState>(Json.encodeToString(field)))
        val rows = listOf(DetailRow(R.string.amount, "10", isAmount = true))
        assertEquals(rows, Json.decodeFromString<List<DetailRow>>(Json.encodeToString(rows)))
    }
}
