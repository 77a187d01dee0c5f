/*
 * Lifecycle callbacks that keep ActivityRegistry and CommonUtils.topActivity up to date. When an
 * activity is created, login-flow screens go into the login list and webview screens into the
 * webview list. Both creation and resume record the activity as current. Destruction takes the
 * activity out of both lists, so finished screens are not held or finished again.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evbelor.hospital.common.utils.CommonUtils
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.PhoneCodeActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.webview.WebviewBaseActivity

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The login check runs first, so an activity that matches a login type and also
        // WebviewBaseActivity is added only to the login list.
        if (activity is QuickLoginActivity ||
            activity is BindPhoneActivity ||
            activity is LoginActivity ||
            activity is PhoneCodeActivity) {
            ActivityRegistry.loginActivities.add(activity)
        } else if (activity is WebviewBaseActivity) {
            ActivityRegistry.webviewActivities.add(activity)
        }
        ActivityRegistry.currentActivity = activity
        CommonUtils.topActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing from both lists is harmless when the activity is in neither, because remove
        // just returns false.
        ActivityRegistry.loginActivities.remove(activity)
        ActivityRegistry.webviewActivities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        CommonUtils.topActivity = activity
        ActivityRegistry.currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
