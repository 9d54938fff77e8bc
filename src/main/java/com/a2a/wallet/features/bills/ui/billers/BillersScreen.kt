/*
 * Shows a searchable two-column grid of billers and turns user actions into BillersEvent calls.
 * BillersScreen picks which list to show from BillersState and hands it to
 * BillPaymentScreenContent, which stacks the SearchBar above the grid. The search text lives in
 * the state, not in the text field. Each keystroke goes out as OnSearch, and the field shows the
 * new text only after the caller passes an updated searchText back in. A grid tap sends the tapped
 * OTPBillerItem out as OnNavigate.
 */
package com.a2a.wallet.features.bills.ui.billers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.GridBaseItem
import com.a2a.wallet.domain.OTPBillerItem

import app.billers.BillersEvent
import app.billers.BillersState

@Composable
fun BillersScreen(
    state: BillersState,
    events: (BillersEvent) -> Unit,
) {
    // Errors come from state.errorQueue, and removing the head of that queue is reported as
    // BillersEvent.OnBack.INSTANCE. The content below draws inside DefaultScreenUI together with
    // its progressBarState.
    DefaultScreenUI(
        state.errorQueue,
        onRemoveHeadFromQueue = { events(BillersEvent.OnBack.INSTANCE) },
        progressBarState = state.progressBarState,
    ) {
        // An empty search shows the full list and any other text shows the filtered one. For
        // example, "" gives billers and "el" gives billersFilter. If billersFilter is empty, the
        // grid is empty even though billers has entries.
        val data = if (state.searchText.isNotEmpty()) state.billersFilter else state.billers
        BillPaymentScreenContent(
            typesPayment = data,
            onItemClick = { item ->
                events(BillersEvent.OnNavigate(item))
            },
            onSearch = {
                events(BillersEvent.OnSearch(it))
            },
            searchText = state.searchText
        )
    }

}

/**
 * Holds no state of its own, so it redraws only from typesPayment and searchText.
 */
@Composable
fun BillPaymentScreenContent(
    typesPayment: List<OTPBillerItem>,
    onItemClick: (OTPBillerItem) -> Unit,
    onSearch: (String) -> Unit,
    searchText: String,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
    ) {

        SearchBar(
            searchText = searchText,
            label = stringResource(R.string.search),
            onSearch = onSearch
        )
        Spacer(Modifier.height(32.dp))
        // Uses exactly two columns, so an odd number of billers leaves the last row with one cell.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
        ) {
            // Cells are built by index over typesPayment. Each cell uses the same phone recharge
            // drawable and shows the item's enShortName. The click passes the item object itself,
            // not its index.
            items(typesPayment.size) { index ->

                val item = typesPayment[index]
                GridBaseItem(R.drawable.ic_phone_recharge,
                    item.enShortName, onClick = { onItemClick(item) })
            }
        }
    }
}

@ExperimentalComposeUiApi
@ExperimentalAnimationApi
@Composable
fun SearchBar(
    searchText: String,
    label: String = "",
    onSearch: (String) -> Unit = {},
) {
    // Kept only with remember, so focus is local UI state and resets if this composable leaves the
    // composition. It decides whether the clear icon is visible.
    var hasFocus by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The field's background and indicator lines are set to transparent, so this elevated Card is
    // what gives the search bar its visible shape.
    androidx.compose.material.Card(
        elevation = 2.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // The value comes only from searchText and edits go straight to onSearch. With the
            // default onSearch the field cannot change.
            OutlinedTextField(value = searchText, onValueChange = onSearch,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp)
                    .onFocusChanged { focusState ->
                        hasFocus = focusState.isFocused
                    },
                placeholder = {
                    Text(text = label)
                },
                leadingIcon = {
                    IconButton(onClick = {}, enabled = false) {
                        Icon(imageVector = Icons.Default.Search,
                            contentDescription = "Search Icon")
                    }
                },
                trailingIcon = {
                    AnimatedVisibility(
                        visible = hasFocus,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // Clearing sends "" through the same onSearch, which makes BillersScreen
                        // switch back to the full billers list. Focus stays, so the icon stays
                        // visible. The Done key only hides the keyboard and does not submit
                        // anything.
                        IconButton(onClick = { onSearch("") }) {
                            Icon(imageVector = Icons.Default.Close,
                                contentDescription = "Close Icon")
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
