/*
 * Runs one of two click actions picked by the type code, casting its three untyped constructor
 * values to types that depend on that code. Type 0 reports the settings outcome to a permission
 * callback and opens this app's system details page. Any other type opens the album through
 * SchemeHandler. Either way, the click is then passed to the Sensors auto-track helper.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ComponentActivity
import app.scheme2.SchemeHandler
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.basic.model.SchemeTask
import java.io.Serializable

class ActionClickListener(param: Any?, param2: Serializable?, type: Int, param4: Any?) : View.OnClickListener {

    private val param: Any?

    private val param2: Serializable?

    private val param4: Any?

    private val type: Int

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val callback = param as ((Boolean, Boolean, List<String>?) -> Unit)?
                val pendingPermissions = param2 as List<String>
                val activity = param4 as ComponentActivity
                // Flags true, true with a non-empty list make PermissionRequester report
                // OPEN_SETTING.
                callback!!.invoke(true, true, pendingPermissions)
                val intent =
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.packageName))
                activity.startActivity(intent)
            }
            else -> {
                val context: Context = param as Context
                val params: String = param2 as String
                val schemeTask: SchemeTask = param4 as SchemeTask
                SchemeHandler.openAlbum(context, params, schemeTask);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    init {


        this.param = param
        this.param2 = param2
        this.type = type
        this.param4 = param4
    }
}
