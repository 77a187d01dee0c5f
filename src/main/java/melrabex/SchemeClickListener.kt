package melrabex

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.TestActivity
import kotlin.jvm.internal.Ref
import app.router.SchemeRouter

class SchemeClickListener(
    val activity: TestActivity,
    val path: Ref.ObjectRef<*>,
     val arguments: Ref.ObjectRef<*>
) : View.OnClickListener {
    /**
     * The URI is the taiyi scheme followed directly by path then arguments, with no separator
     * added between them.
     */
    override fun onClick(view: View) {
        // Path and arguments are read when clicked, not when the listener is created
        SchemeRouter.dispatch(activity, null, "taiyi://${path.element}${arguments.element}")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
