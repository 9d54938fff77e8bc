/*
 * Compose and unit tests of shared UI building blocks: the dialog-queue screen, the input field,
 * the lookup dropdown, BaseViewModel's handling of Resource values, the permission helper and the
 * network-status LiveData. Most tests hold their state in a mutableStateOf that the component's
 * callback rewrites, so a change recomposes the screen. Each test then asserts both on what is
 * shown and on the state the callback wrote. The view-model test also listens on the app's
 * navigator for the event a session-ending failure sends.
 */
package com.a2a.wallet.components

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.bea_wallet.R
import com.a2a.wallet.WalletBaseApp
import com.a2a.wallet.components.ui.LookupDropdown
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.InputField
import com.a2a.wallet.components.ui.theme.WalletTheme
import com.a2a.wallet.components.utils.base.BaseViewModel
import com.a2a.wallet.components.utils.permissions.requestPermission
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import core.DialogContent
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import core.DialogQueue
import core.TextFieldState
import core.ProgressBarState
import core.Resource
import core.UiComponent
import core.UiText
import internet.NetworkStatusLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork

@RunWith(AndroidJUnit4::class)
class UiKitTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The title is shown as the dialog's title and "title text" as its body, so tests can tell
     * title from body. The view-model test also compares a freshly built dialog with the one it
     * queued.
     */
    private fun dialog(title: String) = UiComponent.QueuedDialog(UiText("", title), DialogContent(UiText("", "$title text")))

    @Test
    fun theScreenShowsTheHeadOfItsDialogQueueAndOkDismissesIt() {
        val queue = mutableStateOf(DialogQueue(mutableListOf(dialog("First"), dialog("Second"))))
        compose.setContent {
            WalletTheme {
                // The screen shows only the head of the queue. This callback replaces the queue
                // with one minus its head, so OK moves on to the next dialog.
                DefaultScreenUI(queue = queue.value, onRemoveHeadFromQueue = {
                    queue.value = DialogQueue(queue.value.queue.drop(1).toMutableList())
                }) {}
            }
        }
        compose.onNodeWithText("First text").assertExists()
        compose.onNodeWithText("Second").assertDoesNotExist()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Second text").assertExists()
        compose.onNodeWithText("First").assertDoesNotExist()
    }

    @Test
    fun aTextFieldShowsItsStateAndReportsEdits() {
        val field = mutableStateOf(TextFieldState(labelRes = R.string.amount, errorRes = R.string.amount_validation))
        compose.setContent {
            WalletTheme {
                // The callback stores the new text and sets isError when that text is blank, so
                // clearing the field makes the error message appear.
                InputField(state = field.value, onValueChange = { field.value = field.value.copy(text = it, isError = it.isBlank()) })
            }
        }
        // The error text stays hidden until isError becomes true.
        compose.onNodeWithText("Enter a valid amount").assertDoesNotExist()
        compose.onNodeWithText("Amount").performTextInput("12")
        assertEquals("12", field.value.text)
        compose.onNodeWithText("12").performTextClearance()
        compose.onNodeWithText("Enter a valid amount").assertExists()
        assertTrue(field.value.isError)
    }

    @Test
    fun aFieldWithNoCallbackWritesWhatIsTypedIntoTheStateItWasHanded() {
        // No onValueChange is passed, so InputField must write the typed text into this very
        // object, as the assertion on held.text shows.
        val held = TextFieldState(labelRes = R.string.amount)
        compose.setContent { WalletTheme { InputField(state = held) } }
        compose.onNodeWithText("Amount").performTextInput("7")
        compose.onNodeWithText("7").assertExists()
        assertEquals("7", held.text)
    }

    @Test
    fun aDropdownHandsTheChosenItemToItsCallback() {
        var chosen: BaseLookup? = null
        val cities = listOf(BaseLookup("1", eValue = "Amman"), BaseLookup("2", eValue = "Irbid"))
        compose.setContent {
            WalletTheme { LookupDropdown(label = "City", items = cities, onSelected = { chosen = it }) }
        }
        // Clicking the label opens the menu. Choosing an item hands it to onSelected, closes the
        // menu (Amman is gone) and leaves Irbid shown in the field.
        compose.onNodeWithText("City").performClick()
        compose.onNodeWithText("Irbid").performClick()
        assertEquals(cities[1], chosen)
        compose.onNodeWithText("Irbid").assertExists()
        compose.onNodeWithText("Amman").assertDoesNotExist()
    }

    @Test
    fun baseViewModelShowsProgressFailuresAndHandsOnSuccess() {
        val navigator = ApplicationProvider.getApplicationContext<WalletBaseApp>().appComponent.bindNavigatorProvider.get()
        val viewModel = BaseViewModel(navigator)
        var data: String? = null
        // A Failed resource carrying a progress state sets the base state's progress bar to that
        // state.
        viewModel.handleResource<Unit>(Resource.Failed(ProgressBarState.Loading)) {}
        assertSame(ProgressBarState.Loading, viewModel.baseState.value.progressBarState)
        viewModel.handleResource<Unit>(Resource.DialogFailure(dialog("Failure"))) {}
        // Only QueuedDialog failures enter the queue. An ErrorMessage failure leaves it holding
        // just the first dialog.
        viewModel.handleResource<Unit>(Resource.DialogFailure(UiComponent.ErrorMessage("only logged"))) {}
        assertEquals(listOf(dialog("Failure")), viewModel.uiState.value.dialogQueue.queue)
        // Dismissing removes the head, and the head was the only entry.
        viewModel.onDialogDismissed()
        assertTrue(viewModel.baseState.value.dialogQueue.isEmpty())
        // A Success resource is passed to the block, which reads its data.
        viewModel.handleResource(Resource.Success("done")) { data = it.data }
        assertEquals("done", data)

        // a failure that ends the session goes home instead of showing its dialog
        val request = runBlocking {
            // On Unconfined the collector runs up to its first suspension at once, so it is
            // already waiting on dialogEvents before the failure below is handled.
            val home = async(Dispatchers.Unconfined) { navigator.dialogEvents.first() }
            viewModel.handleResource<Unit>(Resource.DialogFailure(dialog("Ended"), navigateHome = true)) {}
            home.await()
        }
        // The event the navigator sends for navigateHome carries "home" as its argument, and the
        // dialog is not queued.
        assertEquals("home", request.navArgument)
        assertTrue(viewModel.baseState.value.dialogQueue.isEmpty())
    }

    /**
     * Reports a fixed status and counts calls to launchPermissionRequest, so a test can tell
     * whether the helper asked the system.
     */
    private class FakePermission(override val status: PermissionStatus) : PermissionState {
        var asked = 0
        override val permission = "android.permission.CAMERA"
        override fun launchPermissionRequest() {
            asked++
        }
    }

    @Test
    fun permissionsRunGrantedAskOtherwiseAndExplainWhenTheSystemSaysSo() {
        var granted = 0
        val explained = mutableListOf<UiComponent>()
        // When granted, the helper runs the first callback straight away and asks nothing.
        FakePermission(PermissionStatus.Granted).requestPermission({ granted++ }) { explained += it }
        assertEquals(1, granted)
        val denied = FakePermission(PermissionStatus.Denied(shouldShowRationale = false))
        // When denied with no rationale needed, the helper asks the system once and runs neither
        // callback.
        denied.requestPermission({ granted++ }) { explained += it }
        assertEquals(1, denied.asked)
        val rationale = FakePermission(PermissionStatus.Denied(shouldShowRationale = true))
        // When a rationale is due, the helper does not ask. It hands a QueuedDialog to the second
        // callback instead, and the dialog's action launches the request.
        requestPermission(rationale, { granted++ }) { explained += it }
        assertEquals(0, rationale.asked)
        val dialog = explained.single() as UiComponent.QueuedDialog
        assertEquals(R.string.permission_required, dialog.description.message.resId)
        // Running the dialog's action asks once. granted stays at 1 because the fake's status
        // never changes.
        dialog.description.onAction!!()
        assertEquals(1, rationale.asked)
        assertEquals(1, granted)
    }

    @Test
    fun networkStatusFollowsTheNetworksWithInternet() {
        val status = NetworkStatusLiveData(ApplicationProvider.getApplicationContext())
        // Observing activates the LiveData, which registers its callback with ConnectivityManager;
        // without an observer there would be no callback to find.
        status.observeForever {}
        // the callback the status gave the system when it began to be observed
        val callback = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onAvailable(network)
        // Idling lets work posted to the main looper run before the value is read.
        ShadowLooper.idleMainLooper()
        assertEquals(true, status.value)
        callback.onLost(network)
        ShadowLooper.idleMainLooper()
        assertEquals(false, status.value)
    }
}
