/*
 * Pairs the Handler that download results are posted to with the PDF pager that receives them as
 * its DownloadCallback.
 */
package app.download

import android.content.Context
import android.os.Handler
import app.pdf.Downloader
import com.evbelor.commonui.basic.pdf.STPDFViewPager

class DownloadClient(context: Context, val handler: Handler?, listener: STPDFViewPager) : Downloader {
    val listener: Downloader.DownloadCallback = listener
}
