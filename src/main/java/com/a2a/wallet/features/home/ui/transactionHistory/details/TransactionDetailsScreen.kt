/*
 * Shows one transaction as label and value rows inside the shared shell, and it wires the top
 * bar's share action to the Android share sheet. On first composition it gives the view model a
 * lambda that builds a plain-text ACTION_SEND intent and starts a chooser, so the view model never
 * holds a Context. The dialogs and the progress bar come from the view model's MutableState
 * fields.
 */
package com.a2a.wallet.features.home.ui.transactionHistory.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import java.util.Locale

/**
 * The transaction's reference, date, description and amount; the top bar's icon shares them, and
 * from the refund list a button refunds the transaction.
 */
@Composable
fun TransactionDetailsScreen(viewModel: TransactionDetailsViewModel) {
    // The transaction is decoded once in the view model, and the screen only reads it.
    val transaction = viewModel.transaction
    val context = LocalContext.current
    // The chooser title is resolved here, because stringResource can only be called during
    // composition and not inside the share lambda.
    val title = stringResource(R.string.share_transaction)
    // Keyed on the view model, this installs the share action once per view model, capturing this
    // composition's context and title.
    LaunchedEffect(viewModel) {
        viewModel.shareWith { text ->
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(send, title))
        }
    }
    // Whatever function the shell passes for a dialog click is invoked directly.
    DefaultScreenUI(
        queue = viewModel.dialogs.value,
        onRemoveHeadFromQueue = { viewModel.dismissDialog() },
        progressBarState = viewModel.progressBar.value,
        onClick = { it() },
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            DetailRow(stringResource(R.string.reference_number), transaction.referenceNumber)
            DetailRow(stringResource(R.string.date), transaction.date)
            DetailRow(stringResource(R.string.description), transaction.description)
            // Locale.US with %,.2f keeps the format the same on every device: 1234.5 shows as
            // "1,234.50", the same text the share action builds.
            DetailRow(stringResource(R.string.amount), String.format(Locale.US, "%,.2f", transaction.amount))
            // Only the exact type "refund" shows the button, so "account" or an empty type hides
            // it.
            if (viewModel.type == "refund") {
                CommonButton(title = stringResource(R.string.refund), onClick = { viewModel.refund() })
            }
        }
    }
}

/**
 * Each row puts the label on the left and the bold value on the right, with a divider under every
 * row.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label)
        Text(value, fontWeight = FontWeight.Bold)
    }
    Divider()
}
