/*
 * Downloads an image when run and decodes it into bitmap, for a caller that runs it on another
 * thread and reads bitmap once it has finished. Any failure is printed and leaves bitmap null.
 */
package app.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class BitmapLoader(val url: String?) : Runnable {

    var bitmap: Bitmap? = null

    override fun run() {
        try {
            // The local url shadows the property. A null or malformed string throws
            // MalformedURLException, which the catch below handles.
            val url = URL(url)
            val conn: HttpURLConnection =
                url.openConnection() as HttpURLConnection
            val contentLength = conn.contentLength
            conn.connect()
            val inputStream: InputStream = conn.getInputStream()
            // 长度未知时 contentLength 为 -1，不能用作缓冲区大小
            val bufferedInputStream: BufferedInputStream =
                if (contentLength > 0) BufferedInputStream(inputStream, contentLength)
                else BufferedInputStream(inputStream)
            // decodeStream returns null for data it cannot decode, so bitmap can stay null even
            // without an exception.
            bitmap = BitmapFactory.decodeStream(bufferedInputStream)
            bufferedInputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
