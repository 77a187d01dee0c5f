package app.pdf

/** A file downloader (DownloadClient) and the callback it reports to (STPDFViewPager, DownloadListener2). */
interface Downloader {
    interface DownloadCallback {
        fun onSuccess(url: String, path: String)
        fun onFailure(e: Exception)
        fun onProgress(progress: Int, total: Int) {}
        fun onPageChanged(page: Int, total: Int) {}
    }
}
