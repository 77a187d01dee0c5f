package app.action

import android.view.View
import app.ui.dialog.ShareCardDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Click on a share dialog's "share to circle" item (kind 4, ShareCardDialog): closes the dialog. */
class OwnerActionListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (owner as ShareCardDialog).dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
