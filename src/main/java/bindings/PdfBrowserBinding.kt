package bindings

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evbelor.commonui.basic.pdf.STPDFViewPager

/** View binding of layout activity_pdf_browser (PdfBrowserActivity binds it by hand). */
class PdfBrowserBinding(
    private val rootView: FrameLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val pageNumView: TextView,
    @JvmField val pdfViewPager: STPDFViewPager,
) : ViewBinding {
    /** The screen's content view (the root). */
    val contentView: FrameLayout get() = rootView

    override fun getRoot(): FrameLayout = rootView
}
