/*
 * DialogClickListener is a click listener whose behavior depends on kind. With kind 0 it dismisses
 * a CommonDialog and forwards the click. With any other kind it asks a PermissionHelper to request
 * permissions.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.core.PermissionHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DialogClickListener(private val kind: Int, private val target: Any?, private val payload: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            // target must be a CommonDialog and payload an optional listener; a mismatched type
            // throws a ClassCastException.
            0 -> {
                (this.target as CommonDialog).dismiss()
                (this.payload as View.OnClickListener?)?.onClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                (target as PermissionHelper).requestPermissions(payload as Context)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
