/*
 * Lists the documents the view model asks for. Each is a button that opens the picture screen for
 * that document, followed by a note once its picture is kept. Below them it shows the last picture
 * and, only once every document is taken, the next button.
 */
package com.a2a.wallet.features.register.ui.document.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.DefaultTextButton
import com.a2a.wallet.components.ui.common.PrimaryButton
import image.ImageDecoder

@Composable
fun CaptureDocumentScreen(viewModel: CaptureDocumentViewModel) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 28.dp, vertical = 14.dp)) {
        Text(text = stringResource(R.string.capture_documents))
        viewModel.documents.forEach { item ->
            DefaultTextButton(title = stringResource(item.labelRes), onClick = { viewModel.onTakePicture(item) })
            // FRONT and DUI read the same file in isTaken, so keeping a picture for one shows both
            // as taken.
            if (viewModel.isTaken(item.type)) Text(text = stringResource(R.string.picture_taken))
        }
        // Decoded on every recomposition; when decoding gives null, no picture is drawn.
        ImageDecoder.decode(viewModel.lastPicture.value)?.let {
            Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(96.dp))
        }
        Spacer(Modifier.height(28.dp))
        // Hidden until allTaken is true, so the route given as next_route cannot be reached early.
        if (viewModel.allTaken()) {
            PrimaryButton(text = stringResource(R.string.next), onClick = { viewModel.onContinue() })
        }
    }
}
