package app.download

import app.pdf.Downloader

/** The PDF screen's load listener: loading shown, file loaded (a finished download is a load). */
interface DownloadListener2 : Downloader.DownloadCallback {
    fun showLoading()
    fun onLoaded(url: String, path: String)
    override fun onSuccess(url: String, path: String) = onLoaded(url, path)
}
