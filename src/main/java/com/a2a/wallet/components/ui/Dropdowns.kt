/*
 * Provides the app's dropdown pickers, all thin wrappers over one private generic dropdown that
 * keeps its own open flag, choice and measured width. Tapping the read-only field opens the menu;
 * choosing an item closes it, shows the item and reports it, while dismissing closes it without a
 * choice.
 */
package com.a2a.wallet.components.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import com.a2a.wallet.components.ui.common.ReadOnlyField
import com.a2a.wallet.data_source.temp.dto.response.BaseLookup
import com.a2a.wallet.data_source.temp.dto.response.LocalBank

/**
 * The one dropdown behind the names below: a read-only field showing the chosen item, or just
 * [label] while none is chosen, and a menu as wide as the field listing every item as its
 * toString(). Choosing an item shows it and calls [onSelected]. The choice starts from [selected]
 * and is cleared when [items] or [selected] change.
 */
@Composable
private fun <T> Dropdown(
    label: String,
    items: List<T>,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    selected: T? = null,
    enabled: Boolean = true,
) {
    // Kept across recompositions whatever the items are; starts closed.
    var expanded by remember { mutableStateOf(false) }
    // Keyed on items and selected, so a new list or a new selected value resets the shown choice,
    // dropping any pick made since; an equal list keeps it.
    var chosen by remember(items, selected) { mutableStateOf(selected) }
    // Field width in pixels, 0 until the first layout measures the Box.
    var fieldWidth by remember { mutableStateOf(0) }
    // The width measured here sizes the menu below to match the field.
    Box(modifier.onSizeChanged { fieldWidth = it.width }) {
        ReadOnlyField(
            value = chosen?.toString() ?: "",
            label = label,
            enabled = enabled,
            onClick = { expanded = true },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(if (expanded) 180f else 0f)
                )
            }
        )
        DropdownMenu(
            expanded = expanded && enabled,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(with(LocalDensity.current) { fieldWidth.toDp() })
        ) {
            // Items appear in list order by toString(), the same text the field shows once chosen;
            // an empty list opens an empty menu.
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    chosen = item
                    expanded = false
                    onSelected(item)
                }) {
                    Text(text = item.toString())
                }
            }
        }
    }
}

/**
 * This, CommonDropdown and ValueDropdown differ only in parameter names; none passes selected or
 * enabled, so each starts with no choice and is always enabled.
 */
@Composable
fun BankDropdown(
    modifier: Modifier = Modifier,
    title: String,
    banks: List<LocalBank>,
    onBankSelected: (LocalBank) -> Unit,
) = Dropdown(label = title, items = banks, onSelected = onBankSelected, modifier = modifier)

@Composable
fun CommonDropdown(
    modifier: Modifier = Modifier,
    hint: String,
    items: List<BaseLookup>,
    onSelect: (BaseLookup) -> Unit,
) = Dropdown(label = hint, items = items, onSelected = onSelect, modifier = modifier)

/** Dropdown whose choice comes from [selected]; when not [enabled] it only shows it. */
@Composable
fun LookupDropdown(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    items: List<BaseLookup>,
    selected: BaseLookup? = null,
    onSelected: (BaseLookup) -> Unit,
) = Dropdown(
    label = label,
    items = items,
    onSelected = onSelected,
    modifier = modifier,
    selected = selected,
    enabled = enabled,
)

@Composable
fun ValueDropdown(
    modifier: Modifier = Modifier,
    title: String,
    items: List<BaseLookup>,
    onValueSelected: (BaseLookup) -> Unit,
) = Dropdown(label = title, items = items, onSelected = onValueSelected, modifier = modifier)
