/*
 * Shows a PDF described by a FileData intent extra in a paging viewer, loading it from a local
 * path or, for http URLs, downloading it into the cache directory first. onCreate binds the views
 * by hand, fills the pager's config and then either builds the page adapter at once or starts a
 * background download. Both routes end in loadListener, which hides the spinner and shows a "1/N"
 * page counter. Tapping a page toggles the action bar and swaps inset listeners so the content
 * padding clears the bar. onDestroy frees the page bitmaps and closes the renderer.
 */
package com.evbelor.commonui.basic

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import androidx.viewbinding.ViewBindings
import bindings.PdfBrowserBinding
import com.evbelor.commonui.R
import com.evbelor.commonui.basic.pdf.STPDFViewPager
import com.evbelor.commonui.enter.params.FileData
import compress.PdfPageIndicatorListener
import app.download.DownloadClient
import app.download.DownloadTask
import app.download.DownloadListener2
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import java.io.File

class PdfBrowserActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; the listeners and onDestroy read it, so none of them may run before
     * onCreate.
     */
    lateinit var binding: PdfBrowserBinding
    /**
     * Built during construction from the constructing thread's Looper; the !! throws if that
     * thread has none.
     */
    val mainHandler: Handler // 声明一个Handler变量
    private var downloading = false
    var state = false

    init {
        mainHandler = Handler(Looper.myLooper()!!) // 初始化Handler
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; the root must be a FrameLayout because it is cast to one below.
        val view = layoutInflater.inflate(R.layout.activity_pdf_browser, null, false)
        // Each required child is looked up by id, and a missing one fails fast with its resource
        // name instead of a later null access.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pdfDownloadProgressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pdfDownloadProgressBar))
        val pageNumView = ViewBindings.findChildViewById<TextView>(view, R.id.stPdfNumView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stPdfNumView))
        val pdfViewPager = ViewBindings.findChildViewById<STPDFViewPager>(view, R.id.stPdfViewPager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stPdfViewPager))
        val rootView = view as FrameLayout
        binding = PdfBrowserBinding(rootView, progressBar, pageNumView, pdfViewPager)
        setContentView(rootView)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        downloading = false
        // The launching intent must carry a FileData under "pdfData"; if it is absent, the cast to
        // a non-null type throws.
        val pdfUrl = intent.getSerializableExtra("pdfData") as FileData
        // For a null or empty name, the fallback title is still set before the bar is hidden, so a
        // later tap that shows the bar has a title to display.
        if (TextUtils.isEmpty(pdfUrl.name)){
            supportActionBar?.title = "PDF浏览"
            supportActionBar?.hide()
        }else{
            supportActionBar?.title = pdfUrl.name
        }
        val pager = binding.pdfViewPager
        val path = pdfUrl.path
        val config = pager.config
        // The "http" prefix also matches "https"; anything else is treated as a local file path
        // and kept in the config instead of the url.
        if (path.startsWith("http")) {
            pager.url = path
        } else {
            config.path = path
        }
        // Tapping a page flips between a full-screen view and one showing the action bar and page
        // counter.
        config.clickListener = OnClickListener {
            try {
                if (!downloading) {
                    // Insets are re-dispatched on the next layout pass, so the listeners set
                    // synchronously below are already in place when it happens.
                    binding.pdfViewPager.requestApplyInsets()
                    if (supportActionBar?.isShowing == false) {
                        // Showing the bar pushes content below it: for example, a 56px bar plus a
                        // 24px status bar inset gives a top padding of 80px.
                        val listener =
                            OnApplyWindowInsetsListener { view: View, insets: WindowInsetsCompat ->
                                view.updatePaddingRelative(
                                    insets.systemWindowInsetLeft,
                                    supportActionBar!!.height + insets.systemWindowInsetTop,
                                    insets.systemWindowInsetRight,
                                    insets.systemWindowInsetBottom)
                                insets
                            }
                        ViewCompat.setOnApplyWindowInsetsListener(
                            binding.pdfViewPager,
                            listener)
                        ViewCompat.setOnApplyWindowInsetsListener(
                            binding.pageNumView,
                            listener)
                        supportActionBar!!.show()
                        binding.pageNumView.visibility = View.VISIBLE
                    } else {
                        // Hiding the bar sets the top padding to 0 while keeping the side and
                        // bottom insets, so pages extend to the top edge.
                        val listener =
                            OnApplyWindowInsetsListener { view: View, insets: WindowInsetsCompat ->
                                view.updatePaddingRelative(
                                    insets.systemWindowInsetLeft,
                                    0,
                                    insets.systemWindowInsetRight,
                                    insets.systemWindowInsetBottom)
                                insets
                            }
                        ViewCompat.setOnApplyWindowInsetsListener(
                            binding.pdfViewPager,
                            listener)
                        ViewCompat.setOnApplyWindowInsetsListener(
                            binding.pageNumView,
                            listener)
                        supportActionBar!!.hide()
                        binding.pageNumView.visibility = View.GONE
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The same listener serves both the download callbacks and the immediate local load, so
        // the UI ends in one state either way.
        val listener = loadListener
        pager.listener = listener
        val remoteUrl = pager.url
        if (remoteUrl != null) {
            // Remote files are downloaded into the cache directory before being shown
            listener.showLoading()
            val downloader = DownloadClient(pager.context, Handler(), pager)
            val fileName = remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1)
            val destination = File(pager.context.cacheDir, fileName).absolutePath
            // The download runs on a new thread, so onCreate returns while the spinner shows.
            Thread(DownloadTask(destination, remoteUrl, 0, downloader)).start()
        } else {
            // Local files are rendered directly, with the tap handler and spacing copied from the
            // config and a fixed zoom of 2.0.
            val adapter = PDFPagerAdapter(config.context, config.path, config.style)
            adapter.spacing = config.spacing
            adapter.zoom = 2.0f
            adapter.clickListener = config.clickListener
            pager.adapter = adapter
            // Called directly with empty strings so the local path gets the same spinner-off and
            // counter-on handling as a finished download.
            pager.listener?.onLoaded("", "")
        }
        // Keeps the page counter text in step as the user swipes.
        binding.pdfViewPager.addOnPageChangeListener(PdfPageIndicatorListener(this))
    }

    @SuppressLint("InlinedApi")
    val clickListener = OnClickListener {
        try {
            if (!downloading) {
                binding.pdfViewPager.requestApplyInsets()
                if (supportActionBar?.isShowing == false) {
                    val listener =
                        OnApplyWindowInsetsListener { view: View, insets: WindowInsetsCompat ->
                            view.updatePaddingRelative(insets.systemWindowInsetLeft,
                                supportActionBar!!.height + insets.systemWindowInsetTop,
                                insets.systemWindowInsetRight,
                                insets.systemWindowInsetBottom)
                            insets
                        }
                    ViewCompat.setOnApplyWindowInsetsListener(binding.pdfViewPager, listener)
                    ViewCompat.setOnApplyWindowInsetsListener(binding.pageNumView, listener)
                    supportActionBar!!.show()
                } else {
                    val listener =
                        OnApplyWindowInsetsListener { view: View, insets: WindowInsetsCompat ->
                            view.updatePaddingRelative(insets.systemWindowInsetLeft,
                                0,
                                insets.systemWindowInsetRight,
                                insets.systemWindowInsetBottom)
                            insets
                        }
                    ViewCompat.setOnApplyWindowInsetsListener(binding.pdfViewPager, listener)
                    ViewCompat.setOnApplyWindowInsetsListener(binding.pageNumView, listener)
                    supportActionBar!!.hide()
                    binding.pageNumView.visibility = View.GONE
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Animates the coming layout change, then asks the root to re-dispatch insets so the current
     * inset listeners recompute padding.
     */
    val resizeListener = Runnable {
        TransitionManager.beginDelayedTransition(binding.root)
        ViewCompat.requestApplyInsets(binding.root)
    }

    private val loadListener: DownloadListener2 = object : DownloadListener2 {
        override fun showLoading() {
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onLoaded(url: String, path: String) {
            binding.progressBar.visibility = View.GONE
            binding.pageNumView.visibility = View.VISIBLE
            // Reads the page total from the adapter at this moment: a 12-page file shows "1/12".
            binding.pageNumView.text =
                java.lang.StringBuilder().append("1/").append(binding.pdfViewPager.adapter?.count).toString()
        }

        override fun onProgress(totalSize: Int, progress: Int) {
        }

        // A failed download leaves nothing to show, so the activity tells the user and closes.
        override fun onFailure(e: Exception) {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(this@PdfBrowserActivity, "下载失败", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onDestroy() {
        // Any adapter set on the pager is assumed to be a PDFPagerAdapter, since it is cast to one
        // below.
        val adapter = binding.pdfViewPager.adapter
        if (binding.pdfViewPager.adapter != null) {
            val renderer = (adapter as PDFPagerAdapter).bitmapContainer
            if (renderer != null) {
                var i = 0
                while (i < renderer.size) {
                    // Each cached page bitmap is recycled and its slot cleared, so the container
                    // holds no recycled bitmaps.
                    val bitmap = renderer.bitmaps[i]
                    if (bitmap != null) {
                        bitmap.recycle()
                        renderer.bitmaps[i] = null
                    }
                    i += 1
                }
            }
            // The renderer is closed after the bitmaps are released and before super.onDestroy.
            if (adapter.renderer != null) {
                adapter.renderer!!.close()
            }
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // The Up arrow enabled in onCreate simply closes this screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
