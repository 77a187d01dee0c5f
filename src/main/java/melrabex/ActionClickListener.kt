/*
 * Click handler for the test screen in which the action number given at construction picks what
 * happens. Action 0 opens the web view on the URL in the screen's input. Any other value starts a
 * scan through the process-wide scan helper. Each branch reports the click to analytics after
 * doing its own work.
 */
package melrabex

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.TestActivity
import com.evbelor.webview.WebviewBaseActivity
import app.scan.ScanPermissionHelper

class ActionClickListener(
    val activity: TestActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The URL is read from the input when the button is clicked, not when the listener
                // is made, so it opens whatever the field holds at that moment.
                activity.startActivity(
                        WebviewBaseActivity.IntentFactory.createIntent(
                                activity,
                               null,
                                activity.binding.urlInput.text.toString(), ""
                        )
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else ->{
                // The shared helper is pointed at this activity on every click, so a recreated
                // screen is not served by the one it replaced
                if (ScanPermissionHelper.instance == null) {
                    ScanPermissionHelper.instance = ScanPermissionHelper()
                }
                ScanPermissionHelper.instance!!.context = activity
                ScanPermissionHelper.instance!!.launchScan(TestActivity.DomainVerifyCallback(activity))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
