/*
 * Logs the shared Sensors Data SDK instance in under the given username.
 */
package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

object SensorsLoginAction : (String) -> Unit {
    override fun invoke(username: String) {
        SensorsDataAPI.sharedInstance().login(username)
    }
}
