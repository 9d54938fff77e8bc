/*
 * Shows the label of the document being captured and a button that takes a picture with the camera
 * and hands its Uri to the view model.
 */
package com.a2a.wallet.features.register.ui.document.pic_document

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.PrimaryButton
import device.Camera

@Composable
fun PicDocumentScreen(viewModel: PicDocumentViewModel) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A labelRes of 0 means the catalog has no entry for the type, so no label is drawn.
        if (viewModel.labelRes != 0) Text(text = stringResource(viewModel.labelRes))
        // The camera gets the context read during composition, since the click lambda cannot read
        // LocalContext.
        PrimaryButton(
            text = stringResource(R.string.take_picture),
            onClick = { viewModel.onPicture(Camera.takePicture(context)) }
        )
    }
}
