package app.scheme2

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** The debug screen's two "code" buttons (1, 2): the click is only tracked. */
class CodeClickListener(@Suppress("UNUSED_PARAMETER") type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
