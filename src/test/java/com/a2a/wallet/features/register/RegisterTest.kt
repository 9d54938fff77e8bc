/*
 * Walks registration from the terms screen to a customer who can log in, checking each step's
 * effect on the collected registration data and on the server. deliveryMan holds that data as its
 * entity, and open() seeds it with what the earlier steps would have gathered before navigating
 * straight to a step, so each test can start mid-flow. Steps are driven through the Compose UI and
 * through the platform date picker via Robolectric's ShadowDialog, with OTP codes read from the
 * server. The last tests submit the password and PIN, then confirm the new customer on the server
 * and by a direct login request.
 */
package com.a2a.wallet.features.register

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.provider.Settings
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.AppTest
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.common.RequestFactory
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.common.walletHttpClient
import com.a2a.wallet.data_source.prelogin.login.LoginRepositoryImpl
import com.a2a.wallet.data_source.prelogin.login.LoginRequest
import com.a2a.wallet.domain.RegisterEntity
import core.ResultState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** Registration, step by step, from the login screen's link to a customer who can log in. */
@RunWith(AndroidJUnit4::class)
class RegisterTest : AppTest() {
    /**
     * The tests read each step's output from this object's entity, and open() writes the earlier
     * steps' data into it.
     */
    private val deliveryMan = component.registerDeliveryProvider.get()

    /**
     * This number is not among the server's seeded customers, so registering it can succeed;
     * 0791234567 is used where an already registered number is needed.
     */
    private val mobile = "0795556666"

    /** What steps one and two collect for the person the registry knows. */
    private val person = RegisterEntity(
        1, mobileNumber = mobile, idNumber = "9901012345", firstName = "Sami", secondName = "Khaled",
        lastName = "Ahmad", dateOfBirth = "21/05/1990", governorate = "Amman", gender = "M", nationalityCode = "478", a2aFlag = "محلي",
    )

    init {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-register")
    }

    /** The splash loads the lookups, then the main activity opens on the login screen. */
    private fun start() {
        splash()
        launch()
    }

    /** Opens a registration step as the step before it would, with what the earlier steps collected. */
    private fun open(route: String, entity: RegisterEntity) {
        start()
        // The entity is set before navigating, so the opened step finds the earlier steps' data
        // when it appears.
        deliveryMan.entity = entity
        component.bindNavigatorProvider.get().navigateToRoute(route)
        // Only the part before the first / is compared, so Document/Next is matched by its base
        // Document whatever pattern the back stack holds.
        waitUntil { this.route?.startsWith(route.substringBefore("/")) == true }
    }

    @Test
    fun theTermsAreReadAndAcceptedOrDeclined() {
        start()
        compose.onNodeWithText("New user? Register").performClick()
        // Waiting for the terms text ensures the terms have loaded before Decline is clicked.
        waitUntil { route == Screen.Register.Entry.route && shows("Transfers cannot be undone") }
        compose.onNodeWithText("Decline").performClick()
        waitUntil { route == Screen.PreLogin.Login.route }
        compose.onNodeWithText("New user? Register").performClick()
        waitUntil { route == Screen.Register.Entry.route }
        compose.onNodeWithText("Accept").performClick()
        waitUntil { route == Screen.Register.Personal.route }
    }

    private fun stepOne(mobile: String) {
        // The entity starts with only its first argument, so everything asserted afterwards is
        // what step one and the ID lookup filled in.
        open(Screen.Register.Personal.route, RegisterEntity(1))
        compose.onNodeWithText("Nationality").performClick()
        compose.onNodeWithText("Local").performClick()
        compose.onNodeWithText("ID number").performTextInput("9901012345")
        compose.onNodeWithText("Mobile number").performTextInput(mobile)
        compose.onNodeWithText("Next").performClick()
    }

    @Test
    fun stepOneChecksTheNumbersAndTheCodeTextedToTheMobileOpensStepTwo() {
        stepOne(mobile)
        // shows(mobile) checks that the code was sent to the number typed in step one.
        waitUntil { route == "${Screen.Common.OTP.route}/{otpIntent}" && shows(mobile) }
        compose.onNodeWithText("Code").performTextInput(server.otps.pending.getValue(mobile).code)
        compose.onNodeWithText("Verify").performClick()
        waitUntil { route == Screen.Register.Address.route && shows("Khaled") }
        assertEquals(person, deliveryMan.entity)
    }

    @Test
    fun aMobileNumberAlreadyRegisteredIsRefused() {
        stepOne("0791234567")
        waitUntil { shows("This mobile number is already registered") }
        assertEquals(Screen.Register.Personal.route, route)
        // An empty pending map means the server refused the number before sending any OTP.
        assertTrue(server.otps.pending.isEmpty())
    }

    @Test
    fun stepTwoSendsTheGenderAndBirthDateChosenAndGoesOnToTheDocuments() {
        // Gender and birth date are cleared, so the values asserted below can only come from the
        // choices made here.
        open(Screen.Register.Address.route, person.copy(gender = null, dateOfBirth = null))
        compose.onNodeWithText("Female").performClick()
        pickBirthYear(1990)
        compose.onNodeWithText("Next").performClick()
        waitUntil { route == "${Screen.Register.Document.route}/{next_route}" }
        assertEquals("F", deliveryMan.entity.gender)
        // pickBirthYear always picks 1 January, so 1990 is kept in day/month/year form as
        // 01/01/1990.
        assertEquals("01/01/1990", deliveryMan.entity.dateOfBirth)
        // person never set idType, so this value was filled in by step two.
        assertEquals("Civil ID", deliveryMan.entity.idType)
    }

    /** Picks [year] in the date picker the date of birth opens, as a person would, and confirms it. */
    private fun pickBirthYear(year: Int) {
        compose.onNodeWithText("Date of birth").performClick()
        // The picker is a platform dialog, not a Compose node, so it is taken from Robolectric's
        // latest dialog and driven directly.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, Calendar.JANUARY, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper so the dialog's result reaches the screen before the test goes on.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aBirthDateUnderEighteenIsRefusedAndAnAdultsIsTaken() {
        open(Screen.Register.Address.route, person.copy(dateOfBirth = ""))
        // Ten years before the current year, on 1 January, gives an age of ten, below the 18-year
        // limit.
        pickBirthYear(Calendar.getInstance()[Calendar.YEAR] - 10)
        waitUntil { shows("You must be at least 18 years old to register") }
        compose.onNodeWithText("OK").performClick()
        pickBirthYear(1990)
        waitUntil { shows("01/01/1990") }
    }

    @Test
    fun thePicturesOfBothSidesOfTheIdAreTakenBeforeGoingOn() {
        open("${Screen.Register.Document.route}/${Screen.Register.Next.route}", person)
        // Next stays hidden until both sides of the ID have been captured.
        assertFalse(shows("Next"))
        listOf("Scan the front of your ID", "Scan the back of your ID").forEach { document ->
            compose.onNodeWithText(document).performClick()
            waitUntil { route == "${Screen.Register.PicDocument.route}/{document_type}" }
            compose.onNodeWithText("Take picture").performClick()
            waitUntil { route == "${Screen.Register.Document.route}/{next_route}" }
        }
        waitUntil { shows("Next") }
        // file1 and file2 hold the front and back pictures, and both must be non-empty.
        assertTrue(!deliveryMan.entity.file1.isNullOrEmpty() && !deliveryMan.entity.file2.isNullOrEmpty())
        compose.onNodeWithText("Next").performClick()
        waitUntil { route == Screen.Register.Review.route }
    }

    private fun createPasswordAndPin(confirmPin: String) {
        // The files are given as plain strings, which the server then records as this mobile
        // number's documents.
        open(Screen.Register.Review.route, person.copy(file1 = "front", file2 = "back"))
        compose.onNodeWithText("Password").performTextInput("Passw0rd2")
        compose.onNodeWithText("Confirm password").performTextInput("Passw0rd2")
        compose.onNodeWithText("PIN code").performTextInput("1357")
        compose.onNodeWithText("Confirm PIN code").performTextInput(confirmPin)
        compose.onNodeWithText("Register").performClick()
    }

    @Test
    fun thePasswordAndPinCreateTheCustomerWhoCanThenLogIn() {
        createPasswordAndPin("1357")
        waitUntil { route == Screen.Register.Confirm.route && shows("You are registered") }
        val customer = server.customers.getValue(mobile)
        assertEquals(listOf("Sami Khaled Ahmad", "Passw0rd2", "1357"), listOf(customer.fullName, customer.password, customer.pin))
        // The server keeps the documents in the order they were sent: front first, then back.
        assertEquals(listOf("front", "back"), server.registration.documents[mobile])

        compose.onNodeWithText("Go to log in").performClick()
        waitUntil { route == Screen.PreLogin.Login.route }
        val login = runBlocking {
            // A login request made outside the UI proves the server accepts the new password on
            // its own.
            LoginRepositoryImpl(walletHttpClient(), RequestFactory(component.userPersistProvider.get())).login(LoginRequest(mobile, "Passw0rd2"))
        }
        assertEquals(ResultState.Success, login.resultState())
    }

    @Test
    fun aPinConfirmationThatDiffersSendsNothing() {
        createPasswordAndPin("1358")
        waitUntil { shows("The PIN codes do not match") }
        assertEquals(Screen.Register.Review.route, route)
        // No customer entry for the number means no registration request reached the server.
        assertFalse(server.customers.containsKey(mobile))
    }
}
