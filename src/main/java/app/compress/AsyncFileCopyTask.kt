/*
 * Runs in AsyncTask order: onStart first, then chunked streaming with fractional progress, then
 * onSuccess after a full copy or onFinish once any exception was caught.
 */
package app.compress

import android.os.AsyncTask
import java.io.File

/**
 * Copies the file at params[0] to params[1] off the main thread and reports to the listener on it.
 */
@Suppress("DEPRECATION")
class AsyncFileCopyTask(private val listener: CompressListener) : AsyncTask<String, Float, Boolean>() {

    override fun onPreExecute() {
        listener.onStart()
    }

    override fun doInBackground(vararg params: String): Boolean = try {
        val source = File(params[0])
        // Clamped to 1 so an empty file cannot divide by zero; 128 KB copied of a 256 KB file
        // publishes 0.5.
        val total = source.length().coerceAtLeast(1L)
        var copied = 0L
        source.inputStream().use { input ->
            File(params[1]).outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    copied += n
                    publishProgress(copied.toFloat() / total)
                }
            }
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override fun onProgressUpdate(vararg values: Float?) {
        // Several published values can arrive in one call; only the newest is forwarded.
        values.lastOrNull()?.let { listener.onProgress(it) }
    }

    override fun onPostExecute(result: Boolean) {
        if (result) listener.onSuccess() else listener.onFinish()
    }
}
