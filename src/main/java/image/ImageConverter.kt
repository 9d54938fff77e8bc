/*
 * Converts pictures between content URIs, bitmaps and Base64 text of JPEG bytes.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Pictures to and from the text form the server takes: JPEG bytes in Base64. */
object ImageConverter {
    /** The picture behind [uri], or null when it cannot be read. */
    fun uriToBitmap(context: Context, uri: Uri): Bitmap? = runCatching {
        // A URI the resolver cannot open, data that does not decode, and any thrown exception all
        // give null.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()

    /**
     * quality follows Bitmap.compress, from 0 to 100. NO_WRAP keeps the text on one line, with no
     * line breaks.
     */
    fun bitmapToString(bitmap: Bitmap, quality: Int): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }
}
