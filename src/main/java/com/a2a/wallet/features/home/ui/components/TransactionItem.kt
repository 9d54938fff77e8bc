/*
 * Renders one transaction as a tappable row and hands that transaction back to the caller on tap.
 */
package com.a2a.wallet.features.home.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.a2a.wallet.domain.Transaction
import java.util.Locale

/** One row of a transaction list: what and when on the left, the amount on the right. */
@Composable
fun TransactionItem(transaction: Transaction, onClick: (Transaction) -> Unit) {
    // clickable comes before padding, so the vertical padding is part of the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(transaction) }
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            Text(transaction.description, fontWeight = FontWeight.Medium)
            Text(transaction.date, fontSize = 12.sp)
        }
        // Locale.US fixes the separators whatever the device language: an amount of 1234.5 shows
        // as 1,234.50, with comma grouping and two decimals.
        Text(String.format(Locale.US, "%,.2f", transaction.amount), fontWeight = FontWeight.Bold)
    }
}
