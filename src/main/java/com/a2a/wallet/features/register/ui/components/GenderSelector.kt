/*
 * Draws a labelled row of radio buttons, one per entry of genders, and keeps the pick in local
 * state so a tap shows at once while the caller hears of it through onSelected.
 */
package com.a2a.wallet.features.register.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.a2a.bea_wallet.R
import com.a2a.wallet.domain.Gender
import selection.SelectableItem

/** One radio button per gender under [label]; picking one shows it and calls [onSelected]. */
@Composable
fun GenderSelector(
    label: String,
    genders: List<Gender>,
    selected: SelectableItem?,
    enabled: Boolean,
    onSelected: (Gender) -> Unit,
) {
    // Keyed on selected, so a new value from the caller replaces any local pick.
    val chosen = remember(selected) { mutableStateOf(selected) }
    Column {
        Text(text = label)
        Row(verticalAlignment = Alignment.CenterVertically) {
            genders.forEach { gender ->
                Row(
                    modifier = Modifier.selectable(
                        selected = chosen.value == gender,
                        enabled = enabled,
                        onClick = { chosen.value = gender; onSelected(gender) }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null onClick the button takes no clicks of its own and the row's
                    // selectable handles the tap; both get enabled, so they are disabled together.
                    RadioButton(selected = chosen.value == gender, onClick = null, enabled = enabled)
                    // Any gender other than Female shows the male label.
                    Text(text = stringResource(if (gender == Gender.Female) R.string.female else R.string.male))
                }
            }
        }
    }
}
