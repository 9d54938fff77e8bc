/*
 * Opens the scaffold's drawer when invoked, launching the suspending drawerState.open in the given
 * scope so the caller returns at once.
 */
package com.a2a.wallet.features.home.ui.dahboard

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            scaffoldState.drawerState.open()
        }
    }
}
