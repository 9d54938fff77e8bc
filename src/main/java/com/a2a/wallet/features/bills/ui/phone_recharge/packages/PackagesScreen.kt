/*
 * Shows phone recharge packages as a selectable list with a proceed button, inside a common screen
 * wrapper that shows the view model's dialog queue and progress bar. Tapping an item stores it in
 * the view model's selectedPackage. The proceed button sends the screen's reference number and
 * amount to onInquiry.
 */
package com.a2a.wallet.features.bills.ui.phone_recharge.packages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.ActionButton
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.theme.getSecondaryTextColor
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup

@Composable
internal fun PackagesScreen(
    viewModel: PackagesViewModel,
    packages: List<BaseLookup>,
    referenceNumber: String,
    amount: String,
) {
    val uiState = viewModel.uiState.value
    DefaultScreenUI(
        queue = uiState.dialogQueue,
        onRemoveHeadFromQueue = { viewModel.onDialogDismissed() },
        progressBarState = uiState.progressBarState
    ) {
        LazyColumn(modifier = Modifier.padding(20.dp)) {
            // Rows are built by index with no keys, so each row is identified by its position in
            // packages.
            items(packages.size) {
                val packageItem = packages[it]
                PackageItem(
                    lookup = packageItem,
                    selected = packageItem == viewModel.getSelectedLookup()
                ) {
                    // Selection is stored only in the view model, and the highlight comes from
                    // comparing each item with getSelectedLookup(), so it depends on BaseLookup
                    // equality.
                    viewModel.selectedPackage.value = packageItem
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
            // One trailing item puts the button after all packages, so it scrolls with the list;
            // no selection check happens before onInquiry.
            item {
                Spacer(modifier = Modifier.height(24.dp))
                ActionButton(title = stringResource(R.string.proceed)) {
                    viewModel.onInquiry(referenceNumber, amount)
                }
            }
        }
    }
}

/**
 * The background is the theme's secondary color when selected and the secondary text color
 * otherwise. The label is lookup.toString(), so the text depends on how BaseLookup formats itself.
 */
@Composable
fun PackageItem(lookup: BaseLookup, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(
                color = if (selected)
                    MaterialTheme.colors.secondary
                else
                    getSecondaryTextColor(MaterialTheme.colors),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick)
    ) {
        Text(
            text = lookup.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
