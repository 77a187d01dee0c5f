package app.scheme

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Turns the image a share page hands over as text ("data:image/png;base64,XYZ" or bare base64)
 * into a bitmap, as the share's image.
 */
object ImageDataDecoder {
    fun decode(data: String): Bitmap? {
        val parts = data.split(",")
        val base64 = if (parts.size > 1) parts[1] else data
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
