/*
 * Passes the downloaded byte count and total length to the client listener's onProgress when run.
 */
package app.download

class ProgressRunnable(private val owner: DownloadClient, private val progress: Int, private val total: Int) : Runnable {
    override fun run() {
        owner.listener.onProgress(progress, total)
    }
}
