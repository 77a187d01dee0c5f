package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Watches the connection while its [receiver] is registered (the screen registers it with
 * [intentFilter] on [context]): tells [networkListener] when the connection comes or goes, and
 * [mobileDataListener] which kind of connection is active.
 */
class NetWatchDog(context: Context) {
    val context: Context = context.applicationContext ?: context
    var mobileDataListener: MobileDataListener? = null
    var networkListener: NetworkListener? = null
    val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    /** The last state seen, so only a change is reported. */
    private var connected: Boolean? = null

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            val nowConnected = caps != null
            when {
                caps == null -> mobileDataListener?.onNetworkUnavailable()
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> mobileDataListener?.onWifiActive()
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileDataListener?.onMobileActive()
            }
            if (connected != nowConnected) {
                connected = nowConnected
                if (nowConnected) networkListener?.onNetworkConnected() else networkListener?.onNetworkDisconnected()
            }
        }
    }

    interface MobileDataListener {
        fun onMobileActive()
        fun onWifiActive()
        fun onNetworkUnavailable()
    }

    interface NetworkListener {
        fun onNetworkConnected()
        fun onNetworkDisconnected()
    }
}
