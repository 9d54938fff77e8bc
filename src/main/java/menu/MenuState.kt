/*
 * Describes the menu tab's state and events. The state exposes its fields under second names, and
 * the events' companion gives the screen other names for dismissing, logging out and choosing a
 * screen.
 */
package menu

import android.graphics.Bitmap
import com.a2a.wallet.components.ui.navigation.screen.Screen
import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/** The menu tab: the user's picture and name, whether the merchant entries show, and its dialogs. */
data class UiState(
    val queue: DialogQueue = DialogQueue(ArrayList()),
    val bitmap: Bitmap? = null,
    val fullName: String = "",
    val isMerchant: Boolean = false,
    val progress: ProgressBarState = ProgressBarState.ProgressBarIdle,
) {
    /**
     * Each getter returns its backing field, so both names always read the same value.
     */
    val dialogs: DialogQueue get() = queue
    val profileImage: Bitmap? get() = bitmap
    val userName: String get() = fullName
    val showAllScreens: Boolean get() = isMerchant
}

/** The screen's name for the menu state. */
typealias MenuState = UiState

sealed class MenuEvent {
    data class Show(val component: UiComponent) : MenuEvent()
    object DismissDialog : MenuEvent()
    object RequestLogout : MenuEvent()
    object LogoutClicked : MenuEvent()
    object Refresh : MenuEvent()
    /**
     * The screen may be null here, while ScreenSelected always passes a non-null one.
     */
    data class Navigate(val screen: Screen?) : MenuEvent()

    /** The screen's names for the events above. */
    companion object {
        val DialogDismissed: MenuEvent get() = DismissDialog
        val Logout: MenuEvent get() = RequestLogout
        fun ScreenSelected(screen: Screen): MenuEvent = Navigate(screen)
    }
}
