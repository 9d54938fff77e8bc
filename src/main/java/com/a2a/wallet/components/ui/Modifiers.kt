/*
 * Supplies Compose helpers: a grid built from lazy rows, a fixed icon size, and a ripple that
 * shows presses without taking them from other handlers, by feeding its own press events into the
 * interaction source its indication draws from.
 */
package com.a2a.wallet.components.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Lays [data] out as lazy rows of [columnCount] equal-width cells; a short last row keeps its
 * empty cells, so its items line up with the rows above.
 */
fun <T> LazyListScope.gridItems(
    data: List<T>,
    columnCount: Int,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    // chunked would throw on zero anyway; this fails first with a clearer message.
    require(columnCount > 0) { "columnCount must be positive, was $columnCount" }
    // For example 7 items in 3 columns give rows of 3, 3 and 1, and the last row still draws 3
    // cells, two of them empty.
    val rows = data.chunked(columnCount)
    // One lazy item per row, so only visible rows compose; an empty list adds none.
    items(rows.size) { rowIndex ->
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = horizontalArrangement
        ) {
            val row = rows[rowIndex]
            for (column in 0 until columnCount) {
                // Equal weight on every cell, filled or not, gives each column the same share of
                // the row's width.
                Box(Modifier.weight(1f)) {
                    if (column < row.size) itemContent(row[column])
                }
            }
        }
    }
}

/** The fixed 24dp size of an icon. */
fun Modifier.iconModifier(): Modifier = size(24.dp)

/**
 * Draws a bounded Material ripple where this element is pressed. Presses are watched without
 * being consumed, so a clickable after it still gets the tap; clip before it to shape the ripple.
 */
fun Modifier.withRipple(): Modifier = composed {
    // Remembered per element, so each modified element has its own source.
    val interactionSource = remember { MutableInteractionSource() }
    this
        .indication(interactionSource, ripple())
        .pointerInput(interactionSource) {
            awaitEachGesture {
                // The Initial pass with requireUnconsumed false sees the down before children do,
                // even if something already consumed it, and consumes nothing itself.
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                val press = PressInteraction.Press(down.position)
                interactionSource.tryEmit(press)
                val up = waitForUpOrCancellation(PointerEventPass.Initial)
                // A null result means the press was consumed elsewhere or left the bounds, so the
                // ripple ends as cancelled; both endings must name this same press.
                interactionSource.tryEmit(
                    if (up != null) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                )
            }
        }
}
