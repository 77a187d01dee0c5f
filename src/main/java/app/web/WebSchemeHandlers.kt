package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evbelor.basic.model.SchemeTask
import com.evbelor.webview.WebviewBaseActivity

/**
 * The http/https routes (SchemeInit registers this object for both): the link opens in the app's
 * own web page, with the route's callback registered for that page.
 */
object WebSchemeHandlers : (Context?, SchemeTask) -> Unit {
    override fun invoke(context: Context?, task: SchemeTask) {
        if (context == null) return
        val intent = WebviewBaseActivity.IntentFactory.createIntent(context, task.resultCallback, task.originalScheme, null)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
