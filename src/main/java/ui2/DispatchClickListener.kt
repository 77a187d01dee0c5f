package ui2

import android.view.View
import app.ui.dialog.PrivacyDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Id 0 passes the click to a button handler of a [ConfirmDialog];
 * any other id closes the dialog and forwards the click to a listener.
 **/
class DispatchClickListener(private val _id: Int, private val origin: Any, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (_id) {
            // Here origin must be a button handler and target a ConfirmDialog, or the casts throw.
            0 -> view.let {
                @Suppress("UNCHECKED_CAST")
                val clickListener = origin as (View, ConfirmDialog) -> Unit
                val dialog = target as ConfirmDialog
                // A null view throws here.
                clickListener.invoke(it!!, dialog)
            }
            else -> view.also { vw ->
                val dialog = origin as PrivacyDialog
                val listener = target as View.OnClickListener
                // The dialog is dismissed before the forwarded listener runs.
                dialog.dismiss()
                listener.onClick(vw)
            }
        }
        // Tracking runs after either branch, unless a cast or null check above threw.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
