/*
 * Logs the shared Sensors Data SDK instance out; the Long argument is ignored.
 */
package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

object SensorsLogoutAction : (Long) -> Unit {
    override fun invoke(p1: Long) {
        SensorsDataAPI.sharedInstance().logout()
    }
}
