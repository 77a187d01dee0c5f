/*
 * A ViewPager that shows a downloaded PDF. When the download callback reports success, it builds a
 * PDFPagerAdapter for the local file from the shared Config and installs it. It then passes
 * success, page-change and failure callbacks on to the optional listener. A touch interception
 * that throws IllegalArgumentException in the base pager is logged and treated as not intercepted.
 */
package com.evbelor.commonui.basic.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter.Config
import app.download.DownloadListener2
import app.pdf.Downloader

class STPDFViewPager(
    context: Context,
    attributeSet: AttributeSet
) : ViewPager(context, attributeSet), Downloader.DownloadCallback {
    var url: String? = null
    /**
     * Created once with the view's context; each successful download overwrites its path, while
     * its style, spacing and click listener are copied into every new adapter.
     */
    val config = Config(context)
    var listener: DownloadListener2? = null

    override fun onSuccess(name: String, path: String) {
        config.path = path
        val pagerAdapter = PDFPagerAdapter(
            config.context,
            path,
            config.style
        )
        config.let {
            pagerAdapter.spacing = it.spacing
            // Zoom is fixed at 2 here rather than taken from config.
            pagerAdapter.zoom = 2f
            pagerAdapter.clickListener = it.clickListener
        }
        // Assigning a new adapter replaces the pages of any earlier document, so a second download
        // swaps the content.
        adapter = pagerAdapter
        listener?.onSuccess(name, path)
    }

    override fun onPageChanged(i: Int, i2: Int) {
        listener?.onPageChanged(i, i2)
    }

    override fun onFailure(exception: Exception) {
        listener?.onFailure(exception)
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(motionEvent)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }
}
