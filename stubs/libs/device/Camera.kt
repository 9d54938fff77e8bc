// Stand-in for the device's camera and gallery (there are none here): taking or picking a picture
// writes a small picture file, as the camera app would, and hands back its uri.
package device

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File

object Camera {
    fun takePicture(context: Context, color: Int = Color.GRAY): Uri {
        val file = File(context.cacheDir, "picture-${System.nanoTime()}.jpg")
        val picture = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // This is a file uri in the app's cache; the system photo picker gives a content uri of
        // its own.
        return Uri.fromFile(file)
    }
}

/** The gallery's picture is a blue one, so it differs from the camera's. */
object Gallery {
    fun pickPicture(context: Context): Uri = Camera.takePicture(context, Color.BLUE)
}
