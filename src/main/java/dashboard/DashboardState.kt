/*
 * Holds everything the dashboard screen draws, and the events the screen sends to its view model.
 * The state is replaced through copy, which hands the same DialogQueue to the new state unless a
 * new queue is passed. Adding to that queue therefore changes every state that shares it.
 */
package dashboard

import android.graphics.Bitmap
import com.a2a.wallet.components.ui.navigation.screen.Screen
import com.a2a.wallet.data_source.temp.dto.response.RemoteDashboardService
import com.a2a.wallet.domain.Transaction
import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/** The dashboard: the user's header and balance, the services, the last transactions, the drawer. */
data class DashboardState(
    val isGuest: Boolean = false,
    val isMerchant: Boolean = false,
    val progressBar: ProgressBarState = ProgressBarState.ProgressBarIdle,
    val isHidden: Boolean = false,
    val isError: Boolean = false,
    val balance: String = "",
    val name: String = "",
    val avatar: Bitmap? = null,
    val list: List<RemoteDashboardService> = emptyList(),
    val transactions: List<Transaction> = emptyList(),
    val pages: List<Screen.Menu> = emptyList(),
    val isDrawerOpen: Boolean = false,
    val dialogs: DialogQueue = DialogQueue(ArrayList()),
) {
    val userName: String get() = name
    val showBalance: Boolean get() = !isHidden
}

/**
 * The object events carry no data. The data-class events carry what the handler needs, such as the
 * tapped transaction or the failure to show.
 */
sealed class DashboardEvent {
    object Refresh : DashboardEvent()
    object ToggleBalance : DashboardEvent()
    object OpenNotifications : DashboardEvent()
    object ToggleDrawer : DashboardEvent()
    object CloseDrawer : DashboardEvent()
    object PermissionGranted : DashboardEvent()

    /** Asks to log out; the user confirms first. */
    object Logout : DashboardEvent()
    object DismissDialog : DashboardEvent()
    /**
     * screen defaults to null, so Navigate() can be sent with no target.
     */
    data class Navigate(val screen: Screen? = null) : DashboardEvent()
    data class ShowQrCode(val screen: Screen) : DashboardEvent()
    data class TransactionSelected(val transaction: Transaction) : DashboardEvent()
    data class ShowError(val uiComponent: UiComponent) : DashboardEvent()
}
