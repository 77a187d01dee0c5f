/*
 * Packs three posted jobs into one Runnable: a camera preview frame request, a scope start with a
 * subscription, or JavaScript evaluation in an activity's web view.
 */
package app.webview.task

import com.journeyapps.barcodescanner.camera.CameraManager
import com.journeyapps.barcodescanner.camera.PreviewCallback
import com.rxjava.rxlife.Scope
import io.reactivex.disposables.Disposable
import com.evbelor.webview.WebviewBaseActivity

// Runs one of several posted actions, chosen by [action].
class DispatchTask(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (action) {
            // The argument may be null and is passed on as the preview callback.
            0 -> {
                (target as CameraManager).requestPreviewFrame(argument as PreviewCallback?)
            }
            // The subscription is handed to its scope.
            1 -> (target as Scope).onScopeStart(argument as Disposable)
            else -> {
                val activity = target as WebviewBaseActivity
                val js = argument as String
                // Any action other than 0 or 1 lands here; nothing runs when webView is null.
                activity.h5View.webView?.evaluateJavascript(js, null)
            }
        }
    }

}
