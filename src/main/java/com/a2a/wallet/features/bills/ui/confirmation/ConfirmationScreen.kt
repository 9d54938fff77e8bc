/*
 * Renders a bill-payment confirmation page: a scrolling list of cards, one per ConfirmationData
 * entry, with a confirm button pinned at the bottom. ConfirmationScreen takes the screen state and
 * turns taps into ConfirmationAction events. It hands the list to ConfirmationScreenContent, which
 * builds each card from VerticalItem and HorizontalItem rows. When more than one entry is shown,
 * each card gets a BaseCheckBox, and the box and card share one remembered checked flag, so a tap
 * on either flips the same tick and reports the entry's index.
 */
package com.a2a.wallet.features.bills.ui.confirmation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.confirmation.ConfirmationAction
import app.confirmation.ConfirmationData
import app.confirmation.ConfirmationState
import app.ui.theme.ThemeColors
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import com.a2a.wallet.components.ui.common.PrimaryButton
import com.a2a.wallet.components.ui.theme.getAccentColor
import com.a2a.wallet.components.ui.theme.getBackgroundColor
import com.a2a.wallet.components.ui.theme.getSurfaceColor

@Composable
fun BaseCheckBox(modifier: Modifier = Modifier, checkedState: MutableState<Boolean> = remember { mutableStateOf(false) }, onClick: () -> Unit = {}) {
    // The checked flag lives inside this box unless the caller hands its own, so the tick reflects
    // the taps; callers get a click notice, not the checked value.
    var checked by checkedState

    // A 25dp square with a 1dp rounded border, and the whole square is the tap target.
    Box(
        modifier = modifier
            .size(25.dp)
            .border(1.dp, color = ThemeColors.Primary, shape = RoundedCornerShape(4.dp)) // Adds the outer border
            .clickable {
                // The flag flips before onClick runs, so a caller sharing the state already sees
                // the new value when it is notified.
                checked = !checked
                onClick()
            }
    ) {
    // An unchecked box draws nothing inside, only the border.
    if (checked){
        Icon(painter = painterResource(R.drawable.ic_nike), contentDescription = null, modifier = Modifier.align(Alignment.Center))
    }
    }
}


@Composable
fun ConfirmationScreen(
    state: ConfirmationState,
    events: (ConfirmationAction) -> Unit,

    ) {
    DefaultScreenUI(
        state.errorQueue,
        { },
        state.progressBarState,
    ) {
        // Confirm is sent as one shared instance, while SelectItem carries the list position, so
        // tapping the third card sends SelectItem(2).
        ConfirmationScreenContent(state.confirmationData, onConfirm = { events(ConfirmationAction.Confirm.INSTANCE) }) {
            events(ConfirmationAction.SelectItem(it))
        }
    }
}

@Composable
fun ConfirmationScreenContent(items: List<ConfirmationData>, onConfirm: () -> Unit, onSelectItem: (Int)->Unit) {
    Box {

        // The two paddings stack, giving the list 16dp on three sides and 48dp at the bottom,
        // which leaves room for the button that overlaps it in the Box.
        LazyColumn(
            modifier = Modifier
                .padding(16.dp)
                .padding(bottom = 32.dp)
                .fillMaxHeight()
        ) {
            // Entries are addressed by position, so the index given to onSelectItem is the
            // position in the list passed to this composition.
            items(items.size) { index ->
                val item = items[index]
                // Tapping the card ticks the box as tapping the box does.
                val checked = remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a single entry there is no checkbox and the card is not clickable, so
                    // onSelectItem is never called and only the confirm button acts.
                    if (items.size > 1) {
                        BaseCheckBox(checkedState = checked, onClick = {
                            onSelectItem(index)
                        })
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    Card(
                        modifier = Modifier.fillMaxWidth().clickable(enabled = items.size > 1) {
                            // This is the card's own path, and onSelectItem fires with the same
                            // index whether the tap ticks or unticks.
                            checked.value = !checked.value
                            onSelectItem(index)
                        },
                        shape = RoundedCornerShape(12.dp),
                        backgroundColor = getSurfaceColor(MaterialTheme.colors)
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // isBlank also hides fields holding only spaces, and an entry with
                            // every field blank renders as an empty card.
                            if (!item.referenceNumber.isBlank())
                                VerticalItem(
                                    stringResource(R.string.referance_number),
                                    item.referenceNumber
                                )
                            if (!item.paymentAmount.isBlank())
                                VerticalItem(
                                    stringResource(R.string.payment_amount),
                                    item.paymentAmount
                                )
                            // The first three fields stack the title over the value, and the
                            // remaining ones are laid out as label and value side by side.
                            if (!item.name.isBlank())
                                VerticalItem(stringResource(R.string.name), item.name)
                            if (!item.address.isBlank())
                                HorizontalItem(stringResource(R.string.address), item.address)
                            if (!item.state.isBlank())
                                HorizontalItem(stringResource(R.string.state), item.state)
                            if (!item.telephone.isBlank())
                                HorizontalItem(stringResource(R.string.telephone), item.telephone)
                            if (!item.mail.isBlank())
                                HorizontalItem(stringResource(R.string.mail), item.mail)
                        }
                    }
                }

                // A spacer follows each row, including the last, so the final card has 32dp below
                // it before the list's bottom padding.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }

        // It is drawn after the list in the same Box, so it sits over the list at the bottom edge
        // and stays in place while the list scrolls.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            text = stringResource(R.string.confirm),
            onClick = {
                onConfirm()
            },
        )
    }
}

@Composable
fun HorizontalItem(title: String, subTitle: String) {
    // Titles use the theme's background colour and values use the accent colour in bold, the same
    // pair VerticalItem uses.
    val titleStyle = TextStyle(color = getBackgroundColor(MaterialTheme.colors))
    val subTitleStyle = TextStyle(
        color = getAccentColor(MaterialTheme.colors),
        fontWeight = FontWeight.Bold
    )
    // The 16dp gap goes above the row straight into the caller's Column, because this function
    // emits two siblings rather than one wrapper.
    Spacer(modifier = Modifier.height(16.dp))
    // SpaceBetween pushes the title to the left edge and the value to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = title, style = titleStyle)
        Text(text = subTitle, style = subTitleStyle)
    }
}

@Composable
fun VerticalItem(title: String, subTitle: String) {
    val titleStyle = TextStyle(color = getBackgroundColor(MaterialTheme.colors))
    val subTitleStyle = TextStyle(
        color = getAccentColor(MaterialTheme.colors),
        fontWeight = FontWeight.Bold
    )
    // Unlike HorizontalItem, the 16dp gap is wrapped inside this Column, so each item is a single
    // child of the caller.
    Column(verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = title, style = titleStyle)
        Text(text = subTitle, style = subTitleStyle)
    }
}
