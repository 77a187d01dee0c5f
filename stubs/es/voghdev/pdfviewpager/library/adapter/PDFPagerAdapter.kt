// Stand-in for the PdfViewPager library's page adapter (es.voghdev.pdfviewpager, served by no registry):
// the members the PDF screen calls. Each page is rendered through android.graphics.pdf.PdfRenderer
// into an ImageView.
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import java.io.File

class PDFPagerAdapter(val context: Context, val pdfPath: String?, val offScreenSize: Int) : PagerAdapter() {

    /** What the pager collects before an adapter is made: where the file is and how pages look. */
    class Config(val context: Context) {
        var path: String? = null
        var style: Int = 1
        var spacing: Int = 0
        var clickListener: View.OnClickListener? = null
    }

    /** The rendered page bitmaps, one slot per page. */
    class BitmapContainer(@JvmField val size: Int) {
        @JvmField val bitmaps = arrayOfNulls<Bitmap>(size)
    }

    var renderer: PdfRenderer? = null
    var bitmapContainer: BitmapContainer? = null
    var spacing: Int = 0
    var zoom: Float = 1f
    var clickListener: View.OnClickListener? = null

    init {
        if (!pdfPath.isNullOrEmpty()) {
            val r = PdfRenderer(ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY))
            renderer = r
            bitmapContainer = BitmapContainer(r.pageCount)
        }
    }

    override fun getCount(): Int = renderer?.pageCount ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.setPadding(spacing, spacing, spacing, spacing)
        imageView.setOnClickListener(clickListener)
        val r = renderer
        if (r != null) {
            val page = r.openPage(position)
            val bitmap = Bitmap.createBitmap(
                (page.width * zoom).toInt().coerceAtLeast(1),
                (page.height * zoom).toInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            bitmapContainer?.let { it.bitmaps[position]?.recycle(); it.bitmaps[position] = bitmap }
            imageView.setImageBitmap(bitmap)
        }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
