package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Reads back a picture that [ImageConverter] turned into text. */
object ImageDecoder {
    /** The picture, or null when [image] is not one. */
    fun decode(image: String): Bitmap? = runCatching {
        val bytes = Base64.decode(image, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}
