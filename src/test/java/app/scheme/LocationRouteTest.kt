/*
 * Permission is granted and a GPS fix is simulated before getLocation is dispatched. The test then
 * runs the transparent permission screen the route starts and reads the callback's answer. The
 * answer's data must carry the fix's latitude, longitude and accuracy with code 0.
 */
package app.scheme

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.router.SchemeRouter
import com.evbelor.commonui.basic.STTransparentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** location/getLocation: the permission step, then the device's location through the callback. */
@RunWith(RobolectricTestRunner::class)
class LocationRouteTest {

    @Test
    fun getLocationAnswersTheDeviceLocation() {
        val app = RuntimeEnvironment.getApplication()
        // With fine location already granted, the permission screen goes straight on to asking for
        // the location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider is enabled and given a fix first, so the location is there when the route
        // asks for it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304
            longitude = 121.4737
            accuracy = 12f
        })
        val answers = Answers()

        SchemeRouter.dispatch(app, answers, "taiyi://location/getLocation")
        // the permission step runs in the app's transparent screen
        testing.AppStart.waitFor("the permission screen") { shadowOf(app).peekNextStartedActivity() != null }
        val permission = shadowOf(app).nextStartedActivity
        assertEquals(STTransparentActivity::class.java.name, permission.component?.className)
        // Running the permission screen's setup is what moves the route on to reading the
        // location.
        Robolectric.buildActivity(STTransparentActivity::class.java, permission).setup()

        // first() waits, because the answer may come from another thread after setup returns.
        val answer = answers.first()
        assertEquals(0, answer.code)
        assertEquals(31.2304, answer.data!!.getDouble("latitude"), 1e-9)
        assertEquals(121.4737, answer.data!!.getDouble("longitude"), 1e-9)
        // The float 12f widens to exactly 12.0, so the tolerance only matters for the two
        // coordinates.
        assertEquals(12.0, answer.data!!.getDouble("accuracy"), 1e-9)
    }
}
