package app.scheme3

import android.content.Context
import app.scan.ScanPermissionHelper
import com.evbelor.basic.model.SchemeTask

class PermissionGrantedAction(private val context: Context, private val task: SchemeTask) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) {
            // "权限申请失败"
            task.resultCallback?.onResult(1, "权限申请失败")
            return
        }
        // A missing uri or "from" parameter gives "", which SchemeResultCallback treats as a
        // non-web source.
        val from = task.uri?.getQueryParameter("from") ?: ""
        if (ScanPermissionHelper.instance == null) {
            ScanPermissionHelper.instance = ScanPermissionHelper()
        }
        // The shared helper scans from the context of this request, not of the first one.
        ScanPermissionHelper.instance.context = context
        ScanPermissionHelper.instance.launchScan(SchemeResultCallback(from, task))
    }
}
