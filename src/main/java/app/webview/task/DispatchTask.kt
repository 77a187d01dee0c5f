package app.webview.task

import com.rxjava.rxlife.AbstractLifecycle
import com.evbelor.webview.WebviewBaseActivity

// Runs one of several posted actions, chosen by [action].
class DispatchTask(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val session = target as CameraSession
                val listener = argument as FrameListener?
                val driver = session.driver
                val camera = driver.camera
                // Without an open camera in preview, the request is silently dropped and the
                // listener never runs.
                if (camera != null && driver.previewing) {
                    val callback = driver.previewCallback
                    callback.listener = listener
                    camera.setOneShotPreviewCallback(callback)
                }
            }
            1 -> AbstractLifecycle.a(target as AbstractLifecycle, argument)
            else -> {
                // Every action other than 0 and 1 lands here; mismatched types throw
                // ClassCastException.
                val activity = target as WebviewBaseActivity
                val js = argument as String
                activity.h5View.webView?.evaluateJavascript(js, null)
            }
        }
    }

}
