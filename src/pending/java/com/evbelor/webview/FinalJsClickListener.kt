package com.evbelor.webview

import android.os.Handler
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import handler.HandlerProvider
import app.webview.task.DispatchTask

/**
 * Click listener that hands finalJs, with the activity, to a DispatchTask.
 */
class FinalJsClickListener(val activity: WebviewBaseActivity, val finalJs: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        val handler: Handler? = HandlerProvider.getHandler()
        // The task is posted to the shared handler, not run inline. The `!!` means a missing
        // handler throws on click.
        handler!!.post(DispatchTask(2, activity, finalJs))
        // Click tracking runs after the task is posted.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
