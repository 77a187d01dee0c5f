/*
 * A Runnable whose tag picks one of two jobs. Tag 0 streams a URL into a file on the running
 * thread, sending WebView cookies. It posts progress, then success or the exception, through the
 * client's Handler, and nothing is delivered when that Handler is null. Any other tag hands a
 * Retrofit response to its callback, or an IOException("Canceled") if the call was cancelled.
 */
package app.download

import android.webkit.CookieManager
import app.runnable.TaskRunnable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class DownloadTask(private val pathOrCall: Any?, private val urlOrCallback: Any?, private val tag: Int, private val clientOrResponse: Any?) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val savePath = pathOrCall as String
                val url = urlOrCallback as String
                val download = clientOrResponse as DownloadClient
                val handler = download.handler
                var outStream: FileOutputStream? = null
                var connection: HttpURLConnection? = null
                try {
                    val saveFile = File(savePath)
                    // Opening the stream creates or truncates the file before the connection is
                    // tried, so a failed download can leave an empty or partial file.
                    val fileOutputStream = FileOutputStream(saveFile).also { outStream = it }
                    val openConnection = (URL(url).openConnection() as HttpURLConnection).also { connection = it }
                    // Cookies the WebView CookieManager holds for this URL are sent as the cookie
                    // header; nothing is added when it has none.
                    CookieManager.getInstance().getCookie(url).takeUnless { it.isNullOrEmpty() }?.let { openConnection.addRequestProperty("cookie", it) }
                    // This is -1 when the server sends no length, and that value is passed on as
                    // the total.
                    val contentLength = openConnection.contentLength
                    val buffer = ByteArray(1024)
                    val bufferedInputStream = BufferedInputStream(openConnection.inputStream)
                    var sinceLastProgress = 0
                    var downloaded = 0
                    while (true) {
                        val read = bufferedInputStream.read(buffer)
                        // read returns -1 at end of stream; a 0 also ends the loop.
                        if (read <= 0) {
                            break
                        }
                        fileOutputStream.write(buffer, 0, read)
                        downloaded += read
                        sinceLastProgress += read
                        // progress is reported about every 150 KB
                        if (download.listener != null && sinceLastProgress > 153600) {
                            // The running total is posted, not the bytes since the last post, and
                            // it reaches the listener on the Handler's thread.
                            handler?.post(ProgressRunnable(download, downloaded, contentLength))
                            sinceLastProgress = 0
                        }
                    }
                    // The file is fully written and closed before success is posted, so the
                    // listener never sees a partial file.
                    openConnection.disconnect()
                    fileOutputStream.close()
                    handler?.post(CallbackRunnable(download, url, savePath, 0))
                } catch (e: MalformedURLException) {
                    // Both failure kinds post a TaskRunnable carrying the client, the exception
                    // and tag 1.
                    handler?.post(TaskRunnable(download, e, 1))
                } catch (e: IOException) {
                    handler?.post(TaskRunnable(download, e, 1))
                } finally {
                    // Cleanup for the exception paths; on success both are already closed, and a
                    // close error here is ignored.
                    connection?.disconnect()
                    try {
                        outStream?.close()
                    } catch (e: IOException) {
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val call = pathOrCall as Call<Any?>
                @Suppress("UNCHECKED_CAST")
                val responseCallback = urlOrCallback as Callback<Any?>
                @Suppress("UNCHECKED_CAST")
                val response = clientOrResponse as Response<Any?>
                // A cancelled call gets onFailure even though a response exists.
                if (call.isCanceled()) {
                    responseCallback.onFailure(call, IOException("Canceled"))
                } else {
                    responseCallback.onResponse(call, response)
                }
            }
        }
    }
}
