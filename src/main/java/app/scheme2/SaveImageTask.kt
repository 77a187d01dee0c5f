/*
 * Saves an image given as a URL or a local URI into the device gallery. run first fetches the
 * image into Glide's disk cache, adding cookies for http URLs, and checks the cached file's
 * header. A GIF is copied byte for byte into a DCIM folder named after the package and registered
 * with MediaStore. Any other image is decoded to a Bitmap and written as PNG through
 * ImageUtils.save2Album, either asynchronously through Glide for http URLs or by a downsampled
 * synchronous decode for content and file URIs.
 */
package app.scheme2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.core.BitmapLoader
import app.image2.BitmapTarget
import app.log.AppLogger
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import imageloader.GlideImageEngine
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * imageUrl may be an http(s) URL or any other URI string; context serves both Glide and the
 * content resolver.
 */
class SaveImageTask(private val imageUrl: String, private val context: Context) {

    /**
     * Receives the bitmap that Glide delivers through BitmapTarget in the http non-GIF branch and
     * stores it in the album as PNG.
     */
    class SaveImageCallback : app.image2.SaveImageCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        }
    }

    suspend fun run() {
        // Any string starting with http, https included, is rewritten with cookies for the cache
        // download; other strings go to Glide unchanged.
        val finalUrl = if (imageUrl.startsWith("http")) {
            GlideImageEngine.CookieUrlFactory.createUrlWithCookies(imageUrl)
        } else {
            imageUrl
        }
        // submit().get() blocks until the download finishes and throws if it failed, so run has to
        // be called off the main thread.
        val cacheFile = Glide.with(context).downloadOnly().load(finalUrl).submit().get()
        val path = cacheFile.path

        // 读取文件头判断图片类型
        val type = FileUtils.getFileByPath(path)?.let { file ->
            try {
                FileInputStream(file).use {
                    // Only the first 12 bytes are read. An empty file, a null from getFileByPath or an
                    // IOException all give type 0.
                    val head = ByteArray(12)
                    // The header read only checks that the file is not empty; the GIF decision
                    // comes from ImageUtils.getImageType on the whole file.
                    if (it.read(head) != -1) {
                        if (ImageUtils.getImageType(file) == ImageUtils.ImageType.TYPE_GIF) 3 else 0
                    } else {
                        0
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                0
            }
        } ?: 0

        // 3 为 GIF 类型
        if (type == 3) {
            try {
                val file = File(path)
                // 文件名
                val fileName = "${System.currentTimeMillis()}.gif"
                // 保存路径
                val pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val appDir = File(pictureDirectory, Utils.getApp().packageName)
                // If the cached file no longer exists, nothing is saved and no error surfaces; the
                // target directory is created only when needed.
                if (file.exists()) {
                    if (!appDir.exists()) {
                        appDir.mkdirs()
                    }
                    // The millisecond timestamp name keeps repeated saves of the same URL from
                    // replacing one another.
                    val destFile = File(appDir, fileName)
                    // use closes both streams even when the copy throws; the outer catch then only
                    // prints the exception.
                    FileInputStream(path).use { inputStream ->
                        FileOutputStream(destFile.path).use { outputStream ->
                            val buf = ByteArray(1444)
                            while (true) {
                                val len = inputStream.read(buf)
                                if (len == -1) {
                                    break
                                }
                                outputStream.write(buf, 0, len)
                            }
                        }
                    }
                    // Raw MediaStore column names are used, and _data records the copied file's
                    // absolute path; the URI returned by insert is discarded.
                    val values = ContentValues()
                    values.put("title", destFile.name)
                    values.put("_display_name", destFile.name)
                    values.put("description", "")
                    values.put("mime_type", "image/gif")
                    values.put("date_added", System.currentTimeMillis())
                    values.put("datetaken", System.currentTimeMillis())
                    values.put("_data", destFile.absolutePath)
                    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Non-GIF http images are fetched again as a Bitmap from imageUrl itself, tied to the
            // top activity; run returns before the save happens.
            if (imageUrl.startsWith("http")) {
                val topActivity = ActivityUtils.getTopActivity()
                Glide.with(topActivity)
                    .asBitmap()
                    .load(imageUrl)
                    .into(BitmapTarget(SaveImageCallback()))
            } else {
                val uri = Uri.parse(imageUrl)
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // 只读取图片尺寸
                val scheme = uri.scheme
                // Only content and file schemes are probed for bounds. For any other scheme, or a
                // failed probe, outWidth and outHeight stay at zero or below, so the loop below
                // leaves sampleSize at 1.
                if (scheme == "content" || scheme == "file") {
                    var stream: InputStream? = null
                    try {
                        stream = context.contentResolver.openInputStream(uri)
                        BitmapFactory.decodeStream(stream, null, options)
                    } catch (e: Exception) {
                        AppLogger.log(AppLogger.Level.WARN, "resolveUri", "Unable to open content: $uri", e)
                    } finally {
                        try {
                            stream?.close()
                        } catch (e: IOException) {
                            AppLogger.log(AppLogger.Level.WARN, "resolveUri", "Unable to close content: $uri", e)
                        }
                    }
                } else {
                    AppLogger.log(AppLogger.Level.WARN, "resolveUri", "Unable to close content: $uri", null)
                }
                // Downsampling continues only while a side exceeds maxSize * sizeRatio, which is
                // 1792 px; the first test is implied by the second. For example, a 4000x3000 image
                // gives 4000/1 and 4000/2=2000, both above 1792, then 4000/3=1333, so sampleSize
                // ends at 3.
                val maxSize = 1280
                var sampleSize = 1
                val sizeRatio = 1.4

                for (i in 0 until Int.MAX_VALUE) {
                    if (options.outWidth / sampleSize > maxSize && options.outWidth / sampleSize > maxSize * sizeRatio) {
                        sampleSize++
                    } else if (options.outHeight / sampleSize > maxSize && options.outHeight / sampleSize > maxSize * sizeRatio) {
                        sampleSize++
                    } else {
                        break
                    }
                }
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                // RGB_565 uses 2 bytes per pixel and has no alpha, so any transparency is lost
                // before the PNG encode.
                options.inPreferredConfig = Bitmap.Config.RGB_565

                var bitmap: Bitmap? = null
                try {
                    // Any Throwable, OutOfMemoryError included, is caught and leaves bitmap null,
                    // and that null is still passed to save2Album.
                    bitmap = BitmapLoader.decodeUri(context, uri, options)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }

                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            }
        }
    }
}
