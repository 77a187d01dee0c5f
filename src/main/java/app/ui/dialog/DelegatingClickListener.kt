/*
 * The wrapped ViewClickListener is kept as a plain View.OnClickListener. Analytics is recorded
 * only after it returns, so a handler that throws leaves the click untracked.
 */
package app.ui.dialog

import android.view.View
import app.audio.ViewClickListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Dismisses the owning dialog before passing the click on. */
class DelegatingClickListener(val owner: PrivacyDialog, listener: ViewClickListener) : View.OnClickListener {

    val listener: View.OnClickListener = listener

    override fun onClick(view: View) {
        owner.dismiss()
        listener.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
