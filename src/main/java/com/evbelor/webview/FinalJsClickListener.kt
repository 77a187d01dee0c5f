package com.evbelor.webview

import android.os.Handler
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.web.HandlerProvider

/**
 * Click listener that runs finalJs in the activity's page (the page-JS branch of the merged
 * app.webview.task.DispatchTask, which waits in src/pending for its camera branch).
 */
class FinalJsClickListener(val activity: WebviewBaseActivity, val finalJs: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        val handler: Handler? = HandlerProvider.handler
        // The task is posted to the shared handler, not run inline. The `!!` means a missing
        // handler throws on click.
        handler!!.post { activity.h5View.webView?.evaluateJavascript(finalJs, null) }
        // Click tracking runs after the task is posted.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
