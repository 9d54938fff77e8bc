package com.a2a.wallet.features.settings.ui.change_language

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.wallet.components.ui.common.DefaultScreenUI
import java.util.Locale

@Composable
fun ChangeLanguageScreen(state: ChangeLanguageState, onEvent: (ChangeLanguageEvent) -> Unit) {
    // A language other than the one this screen opened in is applied at once (texts, and Arabic right to left) by making the activity again.
    val activity = LocalContext.current as Activity
    val shown = remember { Locale.getDefault().language }
    LaunchedEffect(state.selected) { if (state.selected.isNotEmpty() && state.selected != shown) activity.recreate() }
    DefaultScreenUI(
        queue = state.dialogQueue,
        onRemoveHeadFromQueue = { onEvent(ChangeLanguageEvent.RemoveHeadFromQueue) },
    ) {
        Column(Modifier.fillMaxSize()) {
            state.languages.forEach { language ->
                val selected = language.code == state.selected
                Row(
                    Modifier.fillMaxWidth().selectable(selected) { onEvent(ChangeLanguageEvent.Select(language.code)) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = null)
                    Text(stringResource(language.name), Modifier.padding(start = 12.dp))
                }
            }
        }
    }
}
