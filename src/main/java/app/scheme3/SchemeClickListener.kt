/*
 * On a view click, opens the camera through SchemeHandler with the stored params and task, then
 * records the click with the analytics auto-track helper.
 */
package app.scheme3

import android.content.Context
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.scheme2.SchemeHandler
import com.evbelor.basic.model.SchemeTask

class SchemeClickListener(private val context: Context, private val params: String,private val schemeTask: SchemeTask) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        SchemeHandler.openCamera(context, params, schemeTask)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
