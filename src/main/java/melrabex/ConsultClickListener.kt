/*
 * Click handler for the test screen in which the action number picks between two consult actions.
 * Action 0 adds a no-op callback to the shared listener holder, which is kept only through a weak
 * reference. Any other value opens the video consult page through the React Native scheme router.
 * Both branches then report the click to analytics.
 */
package melrabex

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.TestActivity
import com.evbelor.reactnative.common.router.RNSchemeExecute
import java.lang.ref.WeakReference
import listener.ListenerHolder

class ConsultClickListener(
    val activity: TestActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Recreate the shared holder when it was never set or has been collected
                if (ListenerHolder.instance == null || ListenerHolder.instance!!.get() == null) {
                    ListenerHolder.instance = WeakReference(ListenerHolder(activity))
                }
                ListenerHolder.instance?.get()!!.addListener(TestActivity.NoopCallback())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                // The module and component names pick the page, and no initial properties are
                // passed.
                RNSchemeExecute.openPage(activity, "Medical_Consult_Damrey", "VideoConsult", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
