/*
 * Places the QR scanner screen in navigation and handles its events here rather than in the view
 * model. Scan results, real or empty, go to the view model's navigator through onQrResult. Dialog
 * removal rewrites the view model's uiState directly, and other events do nothing.
 */
package navigation

import android.content.ContentValues
import android.util.Log
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.a2a.wallet.features.common.ui.qr_scanner.QrScannerScreen
import com.a2a.wallet.features.common.ui.qr_scanner.ScannerEvent
import com.a2a.wallet.features.common.ui.qr_scanner.ScannerViewModel
import core.DialogQueue

object QrScannerDestination {
    @ExperimentalAnimationApi
    @Composable
    operator fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry) {
        val viewModel: ScannerViewModel = hiltViewModel()
        QrScannerScreen(
            viewModel.uiState.value
        ) { event ->
            when (event) {
                is ScannerEvent.QrResult -> {
                    val result = event.result
                    Log.d(ContentValues.TAG, "setQrResult: $result")
                    viewModel.navigator.onQrResult(result)
                }
                is ScannerEvent.RemoveDialog -> {
                    try {
                        val dialogQueue =
                            viewModel.uiState.value.dialogQueue
                        // Changes the queue instance held by the current state. If this throws,
                        // the catch below runs and uiState is left as it was.
                        dialogQueue.remove()
                        // Swap in an empty queue first so the state change is observed
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            dialogQueue = DialogQueue(ArrayList())
                        )
                        // Puts the original, now shortened queue back, so the state ends up
                        // holding it and not the empty one.
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(dialogQueue = dialogQueue)
                    } catch (e: Exception) {
                        // Any exception from the block ends up here and is only logged.
                        Log.d(ContentValues.TAG, "Nothing to remove from DialogQueue")
                    }
                }
                ScannerEvent.Empty -> {
                    // An Empty event follows the same logging and navigator path as a scan, with
                    // an empty string as the result.
                    val result = ""
                    Log.d(ContentValues.TAG, "setQrResult: $result")
                    viewModel.navigator.onQrResult(result)
                }
                is ScannerEvent.Other -> {
                }
            }
        }
    }
}
