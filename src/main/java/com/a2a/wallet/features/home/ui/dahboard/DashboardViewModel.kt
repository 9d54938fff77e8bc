/*
 * Owns DashboardState and turns DashboardEvents into state copies, navigation or queued dialogs.
 * Init reads the stored merchant flag and profile picture and starts the user and services loads,
 * while load() reruns the dashboard, transactions and beneficiaries requests after cancelling the
 * previous round. Guests are checked before navigating and get a sign-in dialog instead. All
 * dialogs share one queue in the state: show() appends, DismissDialog removes the head, and
 * Dialogs.handle gives failures a button that retries.
 */
package com.a2a.wallet.features.home.ui.dahboard

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet.menu.WalletCatalog
import com.a2a.wallet.components.ui.navigation.Navigator
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.components.utils.qr.QRDeliveryMan
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.interactors.use_case.beneficiary.use_case.GetBeneficiaries
import com.a2a.wallet.interactors.use_case.cache.profile.GetLoggedInUser
import com.a2a.wallet.interactors.use_case.cache.profile.Logout
import com.a2a.wallet.interactors.use_case.home.use_case.GenerateQRCode
import com.a2a.wallet.interactors.use_case.home.use_case.GetDashboard
import com.a2a.wallet.interactors.use_case.home.use_case.GetTransactions
import com.a2a.wallet.interactors.use_case.transfer.use_case.GetTransferFee
import com.a2a.wallet.interactors.use_case.transfer.use_case.Transfer
import com.a2a.wallet.interactors.use_case.transfer.use_case.ValidateQR
import core.DialogAction
import core.DialogContent
import core.DialogQueue
import core.Resource
import core.UiComponent
import core.UiText
import dashboard.DashboardEvent
import dashboard.DashboardState
import homecache.HomeCacheInteractors
import image.ImageDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ui.navigation.NavigationViewModel
import java.util.Locale

class DashboardViewModel(
    val navigator: Navigator,
    val qrScanEvents: QRDeliveryMan,
    val userUseCase: GetLoggedInUser,
    val dashboardServices: HomeCacheInteractors,
    val getDashboardUseCase: GetDashboard,
    val transactionsUseCase: GetTransactions,
    val beneficiariesUseCase: GetBeneficiaries,
    val validateQRUseCase: ValidateQR,
    val transferUseCase: Transfer,
    val feeUseCase: GetTransferFee,
    val generateQRCode: GenerateQRCode,
    private val navigationViewModel: NavigationViewModel,
    private val userPersist: UserPersist,
    val logoutUseCase: Logout,
    savedStateHandle: SavedStateHandle,
    application: Application,
) : ViewModel() {
    /**
     * The guest flag arrives as text; only exactly "true" makes a guest, so a missing argument or
     * "TRUE" means not a guest.
     */
    val uiState: MutableState<DashboardState> =
        mutableStateOf(DashboardState(isGuest = savedStateHandle.get<String>("isGuestMode") == "true"))

    /**
     * Bound to this instance, so its failures queue dialogs into this view model's state.
     */
    val dialogs = Dialogs()
    var userJob: Job? = null
    /**
     * Cancelled before each new scan starts, so at most one scanQrCode collector runs.
     */
    var scanJob: Job? = null

    init {
        // The copy is taken from uiState.value after both reads finish, so fields set meanwhile
        // are kept.
        viewModelScope.launch {
            val isMerchant = userPersist.getIsMerchant()
            val image = userPersist.imageProfile()
            // A blank stored image gives no avatar, and the header then draws the default picture.
            uiState.value = uiState.value.copy(
                isMerchant = isMerchant,
                pages = WalletCatalog.listScreens(isMerchant),
                avatar = if (image.isBlank()) null else ImageDecoder.decode(image),
            )
        }
        // These start at once without waiting for the coroutine above.
        getLoggedInUser(viewModelScope)
        getServices(viewModelScope)
        // load() runs each time the dashboard shows (dashboardEntryContent).
    }

    /** The loads under way; a new load ends them, so a late answer cannot overwrite a newer one. */
    private var loading: Job? = null

    /**
     * loadDashboard and the beneficiaries run in child coroutines, and getLastTransactions gets
     * the parent scope, so all belong to loading and one cancel() stops the whole round.
     */
    private fun load() {
        loading?.cancel()
        loading = viewModelScope.launch {
            launch { loadDashboard(this@DashboardViewModel, true) }
            // Guests get only the dashboard data; their transactions and beneficiaries are not
            // requested.
            if (!uiState.value.isGuest) {
                getLastTransactions(this)
                launch { getBeneficiaries(this) }
            }
        }
    }

    /**
     * Handled on the caller's thread; only Refresh, PermissionGranted and a confirmed logout start
     * coroutines.
     */
    fun onTriggerEvent(event: DashboardEvent) {
        when (event) {
            DashboardEvent.Refresh -> load()
            // A local flag only: flipping it sends nothing to the server.
            DashboardEvent.ToggleBalance -> uiState.value = uiState.value.copy(isHidden = !uiState.value.isHidden)
            DashboardEvent.ToggleDrawer -> uiState.value = uiState.value.copy(isDrawerOpen = !uiState.value.isDrawerOpen)
            DashboardEvent.CloseDrawer -> uiState.value = uiState.value.copy(isDrawerOpen = false)
            DashboardEvent.OpenNotifications -> navigate(Screen.Home.Notifications)
            // What the scanner reads is validated and paid (see scanQrCode).
            DashboardEvent.PermissionGranted -> if (!guestStopped()) {
                // Cancel, then listen, then open the scanner, so the new collector is in place
                // before a read can arrive.
                scanJob?.cancel()
                scanJob = viewModelScope.launch { scanQrCode(this@DashboardViewModel) }
                navigator.navigate(Screen.Common.scanner)
            }
            // Only asks; the dialog's confirm button starts logout in viewModelScope.
            DashboardEvent.Logout -> show(ShowLogoutConfirmationDialogAction)
            DashboardEvent.DismissDialog -> {
                // Copies the list so the old state's queue is untouched; on an empty queue an
                // equal state is written.
                val queue = uiState.value.dialogs.queue.toMutableList()
                if (queue.isNotEmpty()) queue.removeAt(0)
                uiState.value = uiState.value.copy(dialogs = DialogQueue(queue))
            }
            is DashboardEvent.Navigate -> navigate(event.screen)
            // The amount comes first; the code is generated from it.
            is DashboardEvent.ShowQrCode -> navigate(Screen.Common.qrInput)
            is DashboardEvent.TransactionSelected -> if (!guestStopped()) navigator.navigate(
                Screen.Home.TransactionsDetails,
                listOf(Uri.encode(Json.encodeToString(event.transaction)), "account"),
            )
            is DashboardEvent.ShowError -> show(event.uiComponent)
        }
    }

    /** A guest may stay on the dashboard only; anything else asks them to sign in. */
    private fun navigate(screen: Screen?) {
        if (!guestStopped()) navigator.navigate(screen)
    }

    /**
     * Returns the guest flag and, when it is true, queues the sign-in dialog as a side effect, so
     * callers only test the result.
     */
    private fun guestStopped(): Boolean = uiState.value.isGuest.also { if (it) show(ShowGuestModeDialogAction) }

    /** Queues the dialog that [action] names. */
    private fun show(action: () -> Unit) {
        // Compares the action with the two known action objects; any other function is simply
        // called.
        when (action) {
            // The dialog text is a UiText pair, one string per language.
            ShowGuestModeDialogAction -> show(
                UiComponent.QueuedDialog(
                    UiText("", ""),
                    DialogContent(UiText("يرجى تسجيل الدخول", "Sign In Please"))
                )
            )
            // isDismissible lets the user close this dialog without logging out; a confirm
            // launches logout in viewModelScope, not in the dialog.
            ShowLogoutConfirmationDialogAction -> show(
                UiComponent.QueuedDialog(
                    UiText("", ""),
                    DialogContent(
                        UiText("هل أنت متأكد من أنك تريد تسجيل الخروج؟", "Are you sure you want to logout?"),
                        DialogAction.Confirm,
                    ) { viewModelScope.launch { logout(this@DashboardViewModel) } },
                    messageResId = com.a2a.bea_wallet.R.string.confirm,
                    isDismissible = true,
                )
            )
            else -> action()
        }
    }

    /**
     * ErrorMessage goes only to the debug log; only QueuedDialog reaches the screen, appended at
     * the tail so earlier dialogs show first.
     */
    private fun show(component: UiComponent) {
        when (component) {
            is UiComponent.ErrorMessage -> Log.d("DashboardViewModel", component.message)
            is UiComponent.QueuedDialog ->
                uiState.value = uiState.value.copy(dialogs = DialogQueue((uiState.value.dialogs.queue + component).toMutableList()))
        }
    }

    /**
     * Takes the same path as onTriggerEvent.
     */
    fun emit(event: DashboardEvent) = onTriggerEvent(event)

    /** Step two of a scanned payment: the fees, the confirmation and on confirm the transfer; then home again. */
    fun transferFlow(
        servId: String,
        auth: String,
        navigator: Navigator,
        account: String,
        amount: String,
        beneficiaryName: String,
        bankCode: String,
        feeUseCase: GetTransferFee,
        @Suppress("UNUSED_PARAMETER") isScheduled: Boolean,
        note: String,
        @Suppress("UNUSED_PARAMETER") reference: String,
    ) = feeUseCase.execute(servId, auth, navigator, account, amount, beneficiaryName, bankCode, note, navigator.home)

    /** Hands a failure to the shared handler: home when it says so, else its dialog. */
    fun eventHandler(res: Resource.DialogFailure<*>, onComponent: (UiComponent) -> Unit) =
        navigationViewModel.handleResponse(res, onComponent)

    /**
     * Locale.US fixes the separators: 1234.5 becomes 1,234.50 and -1234.5 becomes -1,234.50.
     */
    fun formatBalance(balance: Double): String = String.format(Locale.US, "%,.2f", balance)

    /** Failures whose dialog button tries again. */
    inner class Dialogs {
        // The shared handler decides whether a dialog is made; a queued dialog gets retry as its
        // button, and anything else goes to show() unchanged.
        fun handle(failure: Resource.DialogFailure<*>, retry: () -> Unit) = eventHandler(failure) { component ->
            show(
                if (component is UiComponent.QueuedDialog) {
                    // copy keeps the message and swaps only onAction, so the button repeats the
                    // failed request.
                    component.copy(description = component.description.copy(onAction = retry))
                } else component
            )
        }
    }
}

/** Loads the dashboard again. */
internal fun loadDashboardRetry(viewModel: DashboardViewModel): () -> Unit =
    { viewModel.viewModelScope.launch { loadDashboard(viewModel, true) } }
