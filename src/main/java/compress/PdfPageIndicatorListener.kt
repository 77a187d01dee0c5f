/*
 * Shows a "current/total" page label on PdfBrowserActivity's pageNumView whenever the PDF
 * ViewPager settles on a page, and makes the label visible the first time.
 */
package compress

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evbelor.commonui.basic.PdfBrowserActivity

class PdfPageIndicatorListener(private val activity: PdfBrowserActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Not used
    }

    override fun onPageSelected(position: Int) {
        with(activity.binding.pageNumView) {
            visibility = View.VISIBLE
            text = StringBuilder().apply {
                // Positions are zero-based, so page index 0 of 5 shows "1/5".
                append(position + 1)
                append('/')
                append(activity.binding.pdfViewPager.adapter?.count)
            }.toString()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Not used
    }
}
