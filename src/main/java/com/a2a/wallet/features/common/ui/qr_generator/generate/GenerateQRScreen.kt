/*
 * Renders a QR code of the state's qrCodeValue with ZXing, plus a Done button that sends
 * GenerateQREvent.Close. qrCode builds the bitmap from the encoder's bit matrix and can be used on
 * its own.
 */
package com.a2a.wallet.features.common.ui.qr_generator.generate

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.a2a.bea_wallet.R
import com.a2a.wallet.components.ui.common.CommonButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** The QR code of the state's text, for the payer to scan, and Done. */
@Composable
fun GenerateQRScreen(uiState: GenerateQRState, onTriggerEvent: (GenerateQREvent) -> Unit) {
    // The code is remembered per value, so encoding runs again only when qrCodeValue changes.
    val code = remember(uiState.qrCodeValue) { qrCode(uiState.qrCodeValue) }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.qr_scan_to_pay))
        // Empty text gives no image, leaving only the caption and Done.
        code?.let { Image(it, contentDescription = uiState.qrCodeValue, modifier = Modifier.size(240.dp)) }
        CommonButton(title = stringResource(R.string.done), onClick = { onTriggerEvent(GenerateQREvent.Close) })
    }
}

/** [text] as a black-on-white QR code, or null when there is no text. */
fun qrCode(text: String, size: Int = 256): ImageBitmap? {
    if (text.isEmpty()) return null
    // Asks for a size-by-size matrix and encodes the text as UTF-8.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
    // Pixels are stored row by row: index i is column i % size and row i / size, so with size 256,
    // index 257 is column 1, row 1. Set modules become opaque black and the others opaque white.
    val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt() }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).asImageBitmap()
}
