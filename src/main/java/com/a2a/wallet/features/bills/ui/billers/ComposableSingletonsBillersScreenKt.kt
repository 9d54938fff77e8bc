/*
 * Holds three reusable composable lambdas for a search field: a search icon, that icon inside an
 * icon button with an empty click handler, and a close icon; each has an empty content
 * description.
 */
package com.a2a.wallet.features.bills.ui.billers

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Each val is built once, when the object is first used, so callers share the same lambda
 * instances.
 */
object ComposableSingletonsBillersScreenKt {
  // Search icon
  val lambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "",
        modifier = Modifier
    )
  }

  // Search icon inside a button that does nothing when clicked
  val searchButton: @Composable () -> Unit = {
    IconButton(
        onClick = {},
        content = lambda
    )
  }

  // Close icon
  val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = ""
    )
  }
}
