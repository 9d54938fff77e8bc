/*
 * Splash screen that shows the first queued dialog from its view model and, in a lifecycle
 * coroutine, waits on view model channels to decide whether to open the main activity and when to
 * close itself.
 */
package com.a2a.wallet.features.prelogin.ui.splash

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.a2a.wallet.components.ui.common.GenericDialog
import com.a2a.wallet.components.ui.theme.WalletTheme
import com.a2a.wallet.ui.MainActivity
import core.UiComponent
import kotlinx.coroutines.delay
import common.BaseActivity
import state.DialogEvent

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The screen reads the whole UI state on each composition, and the dialog shown is
            // always the head of the queue.
            val state = viewModel.uiState.value

            WalletTheme {
                if (!state.dialogQueue.isEmpty()) {
                    val headDialog = if (state.dialogQueue.isEmpty()) null
                    else state.dialogQueue.queue[0]

                    headDialog?.let { queuedDialog ->
                        if (queuedDialog is UiComponent.QueuedDialog) {
                            // Only QueuedDialog entries are drawn. Confirming one reports
                            // DialogConfirmed and then calls generateToken, while dismissing does
                            // nothing.
                            GenericDialog(
                                queuedDialog = queuedDialog,
                                confirmed = {
                                    viewModel.onTriggerEvent(DialogEvent.DialogConfirmed)
                                    viewModel.generateToken()
                                },
                                dismissed = { })
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // receive suspends until the view model sends a value; only true starts MainActivity.
            if (viewModel.lockupChannel.receive()) {
                try {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            MainActivity::class.java
                        )
                    )
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } finally {
                    // Because finish sits in finally, the splash closes whether or not starting
                    // the activity threw.
                    finish()
                }
            }

            // This wait happens after the lockup step whatever its result, and the one message
            // received is only logged.
            viewModel.messageChannel.receive().let { message ->
                Log.d(ContentValues.TAG, "onCreate: $message")
            }

            // The splash stays for 500 ms after the message arrives and then finishes.
            delay(500)
            finish()
        }
    }
}
