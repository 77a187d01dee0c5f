/*
 * Follows the analytics SDK's view of the user through a session. After privacy consent, saving a
 * token must log the SDK in under the token's user number. A tracked bean must arrive at the SDK
 * as a named event with its properties. The logout route must then clear the login id. A listener
 * collects each tracked event so the test can look for the one it sent.
 */
package analytics

import app.auth.TokenHolder
import app.router.SchemeRouter
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.sensors.bean.HomeShowTrack
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sensors.TrackReporter
import testing.AppStart

/** The analytics SDK started after consent: the user logged in to it, a tracked bean, logout. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun trackedEventReachesTheSdkForTheLoggedInUser() {
        AppStart.agreedToPrivacy()
        val events = mutableListOf<JSONObject>()
        // Events are added and read under the same lock, so a polling check never sees the list
        // mid-change.
        SensorsDataAPI.sharedInstance().addEventListener(object : SAEventListener {
            override fun trackEvent(event: JSONObject) { synchronized(events) { events.add(event) } }
            override fun login() = Unit
            override fun logout() = Unit
            override fun identify() = Unit
            override fun resetAnonymousId() = Unit
        })
        TokenHolder.saveToken(TokenResp("key-1", "token-1", "10001"))
        // The SDK login follows the token save some time later, so the test polls for "10001"
        // instead of asserting at once.
        AppStart.waitFor("the analytics login") { SensorsDataAPI.sharedInstance().loginId == "10001" }

        TrackReporter.track2(HomeShowTrack(), "HomeShow")
        // A lambda, not a value: each call searches the list again, so the wait below sees events
        // that arrive later.
        val shown = { synchronized(events) { events.firstOrNull { it.optString("event") == "HomeShow" } } }
        AppStart.waitFor("the event tracked") { shown() != null }
        assertEquals("Home", shown()!!.getJSONObject("properties").getString("current_page"))

        SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), null, "taiyi://user/logout")
        AppStart.waitFor("the analytics logout") { SensorsDataAPI.sharedInstance().loginId == null }
        assertNull(SensorsDataAPI.sharedInstance().loginId)
    }
}
