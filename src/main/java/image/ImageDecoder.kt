/*
 * Turns Base64 text back into a bitmap.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object ImageDecoder {
    /** The picture stored as Base64, or null when the text is not a picture. */
    fun decode(base64: String): Bitmap? = runCatching {
        // Bad Base64 throws inside runCatching, and bytes that are not an image decode to null;
        // both give null.
        Base64.decode(base64, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }.getOrNull()
}
