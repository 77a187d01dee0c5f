/*
 * Opens an in-app route by joining the path and the argument string straight onto the taiyi
 * scheme, with no separator between them, and passing the result to the scheme router, then
 * reports the click.
 */
package melrabex

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.TestActivity
import app.router.SchemeRouter

class SchemeClickListener(
    val activity: TestActivity,
    val path: String,
     val arguments: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        SchemeRouter.dispatch(activity, null, "taiyi://$path$arguments")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
