/*
 * Drives the login step for scheme routes. requireLogin records the current activity and queues a
 * callback, then opens QuickLoginActivity when the session is invalid or starts a background
 * refresh when it is valid. notifyPendingCallbacks answers the queue with a loginSuccess flag, and
 * clearTaskAndGoHome and clearTaskAndRoute close the login screens afterwards. The queue,
 * activityRef and refreshLock are shared with SessionRefresher and SessionRefreshHandler.
 */
package app.scheme

import android.app.Activity
import android.content.Intent
import app.basic.cache.BasicDataStore
import app.core.ActivityRegistry
import app.router.SchemeCallback
import app.session.SessionManager
import com.blankj.utilcode.util.ActivityUtils
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import org.json.JSONObject
import java.lang.ref.SoftReference
import java.util.concurrent.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LoginNavigator {

    var pushDataCache: BasicDataStore? = null
    val pendingCallbacks = ArrayList<SchemeCallback>()
    var activityRef = SoftReference<Activity?>(null)
    /**
     * One permit: SessionRefresher acquires it, and SessionRefreshHandler or SessionRefresher's
     * early exit releases it.
     */
    val refreshLock = Semaphore(1)

    /**
     * Each callback gets code 0, an empty message and {loginSuccess: current session validity},
     * and then the queue is emptied.
     */
    fun notifyPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            val result = JSONObject().apply {
                put("loginSuccess", SessionManager.isSessionValid())
            }
            pendingCallbacks.forEach { it.onResult(0, "", result) }
        }
        pendingCallbacks.clear()
    }

    fun clearTaskAndGoHome() {
        val activities = ActivityRegistry.loginActivities
        activities.forEach { it.finish() }
        activities.clear()
        ActivityRegistry.finishWebviewActivities()
        if (activityRef.get() != null && activityRef.get() is HomeActivity) {
            notifyPendingCallbacks()
        } else {
            notifyPendingCallbacks()
        }
        navigateHome(0)
    }

    fun navigateHome(selectedTab: Int) {
        // HomeActivity is started with the tab extra only when login began elsewhere; activityRef
        // is cleared either way.
        if (activityRef.get() == null || activityRef.get() !is HomeActivity) {
            val activity = ActivityRegistry.currentActivity
            if (activity != null) {
                val intent = Intent(activity, HomeActivity::class.java).apply {
                    putExtra("selected", selectedTab)
                }
                ActivityUtils.startActivity(intent)
            }
        }
        activityRef = SoftReference(null)
    }

    fun requireLogin(callback: SchemeCallback?) {
        activityRef = SoftReference(ActivityRegistry.currentActivity)
        // A null callback becomes a no-op, so every call queues exactly one entry.
        pendingCallbacks.add(callback ?: object : SchemeCallback {
            override fun onResult(code: Int, errorMessage: String, payload: JSONObject?) {}
        })
        val activities = ActivityRegistry.loginActivities
        // When a login screen is already open, the callback just waits in the queue.
        if (activities.isEmpty()) {
            if (!SessionManager.isSessionValid()) {
                if (activities.isEmpty()) {
                    val activity = ActivityRegistry.currentActivity
                    if (activity != null) {
                        activity.startActivity(Intent(activity, QuickLoginActivity::class.java))
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.IO) { SessionRefresher.requestForRefreshSession() }
            }
        }
    }

    /**
     * true always goes home; false answers the queued callbacks in place, or goes home when none
     * are queued.
     */
    fun clearTaskAndRoute(arg: Boolean) {
        val activities = ActivityRegistry.loginActivities
        activities.forEach { it.finish() }
        activities.clear()
        if (arg) {
            navigateHome(0)
        } else if (pendingCallbacks.isNotEmpty()) {
            notifyPendingCallbacks()
            activityRef = SoftReference(null)
        } else {
            navigateHome(0)
        }
    }
}
