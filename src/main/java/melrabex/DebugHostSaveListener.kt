/*
 * Stores the typed host in the default shared preferences, closes the debug screen and reports the
 * click.
 */
package melrabex

import android.preference.PreferenceManager
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.DebugActivity

class DebugHostSaveListener(
    val editText: TextInputEditText,
    val activity: DebugActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // apply writes in the background, so the screen can finish without waiting for the disk.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("debug_http_host", editText.editableText.toString()).apply()
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
