package download

/** Progress of a file download task (completed of total), as RNDownloaderEmitter relays it to the pages. */
interface DownloadProgressListener {
    fun onProgress(completedCount: Int, totalCount: Int, taskID: String?)
}
