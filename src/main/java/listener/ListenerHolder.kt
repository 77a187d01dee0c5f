package listener

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.callback.ResultCallback
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The device-location source behind the `location/getLocation` route (and the one HomeActivity
 * keeps for the app): one shared instance, kept weakly in [instance]. Each added listener gets the
 * next location (the provider's last known one when there is one) as JSON
 * {latitude, longitude, accuracy}, or onFailure when no location provider is enabled.
 */
class ListenerHolder(context: Context) {

    companion object {
        @JvmStatic
        var instance: WeakReference<ListenerHolder>? = null
    }

    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = ArrayList<ResultCallback>()

    private val updateListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationManager.removeUpdates(this)
            deliver(location)
        }
    }

    @SuppressLint("MissingPermission")
    fun addListener(callback: ResultCallback) {
        listeners.add(callback)
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { locationManager.isProviderEnabled(it) }
        if (provider == null) {
            deliver(null)
            return
        }
        val last = locationManager.getLastKnownLocation(provider)
        if (last != null) {
            deliver(last)
        } else {
            locationManager.requestLocationUpdates(provider, 0L, 0f, updateListener, Looper.getMainLooper())
        }
    }

    private fun deliver(location: Location?) {
        val waiting = ArrayList(listeners)
        listeners.clear()
        for (callback in waiting) {
            if (location == null) {
                callback.onFailure()
            } else {
                val json = JSONObject()
                    .put("latitude", location.latitude)
                    .put("longitude", location.longitude)
                    .put("accuracy", location.accuracy.toDouble())
                callback.onSuccess(json.toString())
            }
        }
    }
}
