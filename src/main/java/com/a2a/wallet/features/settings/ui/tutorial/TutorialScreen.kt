/*
 * Shows the tutorial pages one at a time with a page counter; the button moves to the next page
 * and, on the last page, calls onDone instead.
 */
package com.a2a.wallet.features.settings.ui.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.PrimaryButton
import tutorial.TutorialState

/** The tutorial one page at a time; after the last page [onDone] runs. */
@Composable
fun TutorialScreen(state: TutorialState, onDone: () -> Unit) {
    // state.pages must hold at least one page. The index only rises, by one per tap, and never
    // goes past lastIndex, because the last page calls onDone instead. It lives in this
    // composable, so it starts again at 0 if the screen leaves composition.
    var index by remember { mutableStateOf(0) }
    val page = state.pages[index]
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(painterResource(page.imageRes), contentDescription = null, modifier = Modifier.size(160.dp))
        Text(stringResource(page.titleRes), style = MaterialTheme.typography.h6)
        Text(stringResource(page.subtitleRes))
        // Shown one-based: on the second of five pages, index 1 reads "2 / 5".
        Text("${index + 1} / ${state.pages.size}")
        // With a single page the first page is also the last, so the button shows the done label
        // at once.
        val last = index == state.pages.lastIndex
        PrimaryButton(Modifier.fillMaxWidth(), text = stringResource(if (last) R.string.tutorial_done else R.string.tutorial_next),
            onClick = { if (last) onDone() else index++ })
    }
}
