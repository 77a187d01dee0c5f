package app.runnable

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import app.download.DownloadClient
import com.evbelor.im.business.imoffline.OfflineMessagePool
import com.evbelor.im.business.imoffline.resp.TaskInfo
import com.evbelor.webview.view.H5View
import java.io.Serializable

/** Runs one of several posted tasks, chosen by [kind]. */
class TaskRunnable(val target: Any, val payload: Serializable, val kind: Int) : Runnable {
    /**
     * Any other kind value evaluates the payload as JavaScript. Each cast must match its kind, or
     * the run fails with ClassCastException.
     */
    override fun run() {
        when (this.kind) {
            // The policy's own listener is internal to the fragment library; its public entry hands the
            // violation to the nearest policy's listener.
            0 -> FragmentStrictMode.onPolicyViolation(payload as Violation)
            1 -> (this.target as DownloadClient).listener.onFailure(this.payload as Exception)
            2 -> (this.target as OfflineMessagePool).addTask(this.payload as TaskInfo)
            else -> (this.target as H5View).mWebView.evaluateJavascript(this.payload as String, null)
        }
    }
}
