package com.a2a.wallet.components.ui.common

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.a2a.bea_wallet.R
import core.DialogAction
import core.DialogQueue
import core.ProgressBarState
import core.UiComponent

/**
 * Screen shell that stacks, in draw order, the content, an optional faint logo, the head of the
 * dialog queue and a blocking progress dialog. The Scaffold's inner padding is not applied. With
 * [refresh], pulling the content's scrolling list down past its top calls it. With
 * [needToMoveScreenWhenKeyboardVisible], the screen moves up above the keyboard.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
// Screens hand it the same queue object after changing it in place, so it must not be skipped.
@NonSkippableComposable
@Composable
fun DefaultScreenUI(
    queue: DialogQueue = DialogQueue(ArrayList()),
    onRemoveHeadFromQueue: (DialogAction) -> Unit,
    progressBarState: ProgressBarState = ProgressBarState.ProgressBarIdle,
    onClick: (()->Unit)->Unit ={},
    showLogo: Boolean = false,
    refresh: (() -> Unit)? = null,
    needToMoveScreenWhenKeyboardVisible: Boolean = false,
    content: @Composable () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // Pulling the content down calls refresh; the indicator turns while the progress shows.
    val pullRefreshState = refresh?.let { rememberPullRefreshState(progressBarState is ProgressBarState.Loading, it) }
    Scaffold(scaffoldState = scaffoldState) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colors.background
                )
                .then(pullRefreshState?.let { Modifier.pullRefresh(it) } ?: Modifier)
                .then(if (needToMoveScreenWhenKeyboardVisible) Modifier.imePadding() else Modifier),
            contentAlignment = Alignment.Center
        ) {
            // Content is drawn first, so the logo, dialog and progress bar all sit above it in the
            // Box.
            content()


            if (showLogo) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Pushes the logo down by 30% of the available height.
                    Spacer(Modifier.fillMaxHeight(0.3f))
                    // At 7% opacity the logo reads as a watermark while the content beneath stays
                    // visible.
                    Image(
                        painter = painterResource(id = R.drawable.ic_short_logo),
                        contentDescription = "",
                        modifier = Modifier
                            .size(150.dp)
                            .alpha(0.07f))
                }
            }

            pullRefreshState?.let { PullRefreshIndicator(false, it, Modifier.align(Alignment.TopCenter)) }

            // display the current queue of dialogs
            if (!queue.isEmpty()) {
                // Only the head item is shown, and only when it is a QueuedDialog.
                val dialog = queue.queue[0]
                if (dialog is UiComponent.QueuedDialog) {
                    GenericDialog(
                        dialog = dialog,
                        onRemoveHeadFromQueue,
                        onClick
                    )
                }
            }

            // display the progress bar
            ProgressDialog(
                progressBarState is ProgressBarState.Loading,
            )
        }
    }
}

@Composable
fun ProgressDialog(
    shouldShowDialog: Boolean,
) {
    if (shouldShowDialog) {
        // Back press and outside taps cannot close it, and onDismissRequest does nothing, so the
        // spinner stays until progressBarState leaves Loading.
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            ),
            onDismissRequest = {  },
            content = { CircularProgressIndicator() },
        )
    }
}
