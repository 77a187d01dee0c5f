/*
 * Holds process-wide references to the current activity and to open login and webview screens;
 * finishWebviewActivities closes every tracked webview screen and empties its list.
 */
package app.core

import android.app.Activity

object ActivityRegistry {
    var currentActivity: Activity? = null
    val loginActivities = mutableListOf<Activity>()
    val webviewActivities = mutableListOf<Activity>()

    fun finishWebviewActivities() {
        webviewActivities.forEach { activity ->
            activity.finish()
        }
        webviewActivities.clear()
    }
}
