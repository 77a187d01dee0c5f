package melrabex

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * A button that does nothing beyond tracking the click: the debug screen's reset button (0) and a
 * dialog's "知道了" (1), which the dialog's own click wrapper already dismisses.
 */
class ResetClickListener(@Suppress("UNUSED_PARAMETER") type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
