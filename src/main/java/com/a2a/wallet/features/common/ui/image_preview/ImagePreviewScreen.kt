/*
 * Decodes a Base64 string into a bitmap and shows it over the whole screen on black. A close
 * button pops the back stack.
 */
package com.a2a.wallet.features.common.ui.image_preview

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.a2a.bea_wallet.R

/** [image], a Base64 picture, over the whole screen, with a close button. */
@Composable
fun ImagePreviewScreen(navController: NavHostController, image: String) {
    // Keyed on image, so decoding runs once per string and not on every recomposition.
    val bitmap = remember(image) {
        // Base64.decode throws on malformed input, which runCatching turns into null.
        // decodeByteArray returns null for bytes that are not an image.
        runCatching { Base64.decode(image, Base64.DEFAULT) }.getOrNull()
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap()
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // With no bitmap, only the black background and the close button remain.
        bitmap?.let { Image(it, contentDescription = stringResource(R.string.image_preview), modifier = Modifier.fillMaxSize()) }
        IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = Color.White)
        }
    }
}
