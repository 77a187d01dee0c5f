/*
 * Decodes a bitmap from a Uri with the file or content scheme by opening it through the content
 * resolver and streaming it into BitmapFactory. Any other scheme gives null. So does a null Uri or
 * a failed open or decode, and a warning is logged in the failure and unsupported cases.
 */
package app.core

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.log.AppLogger
import app.log.AppLogger.LogCategory
import java.io.IOException
import java.io.InputStream

object BitmapLoader {
    fun decodeUri(context: Context, uri: Uri?, options: BitmapFactory.Options?): Bitmap? {
        var bitmap: Bitmap? = null
        uri ?: return null
        val resolver = context.contentResolver
        var stream: InputStream? = null
        when(uri.scheme) {
            ContentResolver.SCHEME_FILE,
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    stream = resolver.openInputStream(uri)
                    // The options are passed through as given, so a caller can set inSampleSize or
                    // inJustDecodeBounds. With inJustDecodeBounds set, the result is null and only
                    // the size fields of the options are filled in.
                    bitmap = BitmapFactory.decodeStream(stream, null, options)
                } catch (e: Exception) {
                    AppLogger.log(
                        LogCategory.WARN,
                        "resolveUriForBitmap",
                        "Unable to open content: $uri",
                        e
                    )
                } finally {
                    // Closing in finally releases the stream whether decoding succeeded or threw.
                    // A close failure is only logged, and any bitmap already decoded is still
                    // returned.
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        AppLogger.log(
                            LogCategory.WARN,
                            "resolveUriForBitmap",
                            "Unable to close content: $uri",
                            e
                        )
                    }
                }
            }

            // Android resource Uris are not decoded here; this scheme only logs a warning and
            // leaves the result null.
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                AppLogger.log(
                    LogCategory.WARN,
                    "resolveUriForBitmap",
                    "Unable to close content: $uri",
                    null
                )
            }

            else -> {
                AppLogger.log(
                    LogCategory.WARN,
                    "resolveUriForBitmap",
                    "Unable to close content: $uri",
                    null
                )
            }
        }

        return bitmap
    }
}
