package app.download

import android.webkit.CookieManager
import app.runnable.TaskRunnable
import dg.`h_2$a_2$a`
import dg.a0_2
import dg.d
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
                try {
                    val saveFile = File(savePath)
                    val fileOutputStream = FileOutputStream(saveFile)
                    val openConnection = URL(url).openConnection() as HttpURLConnection
                    CookieManager.getInstance().getCookie(url).takeUnless { it.isNullOrEmpty() }?.let { openConnection.addRequestProperty("cookie", it) }
                    val contentLength = openConnection.contentLength
                    val buffer = ByteArray(1024)
                    val bufferedInputStream = BufferedInputStream(openConnection.inputStream)
                    var sinceLastProgress = 0
                    var downloaded = 0
                    while (true) {
                        val read = bufferedInputStream.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        fileOutputStream.write(buffer, 0, read)
                        downloaded += read
                        sinceLastProgress += read
                        // progress is reported about every 150 KB
                        if (download.listener != null && sinceLastProgress > 153600) {
                            handler?.post(ProgressRunnable(download, downloaded, contentLength))
                            sinceLastProgress = 0
                        }
                    }
                    openConnection.disconnect()
                    fileOutputStream.close()
                    handler?.post(CallbackRunnable(download, url, savePath, 0))
                } catch (e: MalformedURLException) {
                    handler?.post(TaskRunnable(download, e, 1))
                } catch (e: IOException) {
                    handler?.post(TaskRunnable(download, e, 1))
                }
            }
            else -> {
                val call = (pathOrCall as `h_2$a_2$a`).`this$0`
                val responseCallback = urlOrCallback as d
                val response = clientOrResponse as a0_2
                if (call.b.isCanceled()) {
                    responseCallback.b(call, IOException("Canceled"))
                } else {
                    responseCallback.a(call, response)
                }
            }
        }
    }
}
