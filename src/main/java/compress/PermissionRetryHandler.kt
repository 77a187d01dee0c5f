package compress

import com.evbelor.commonui.basic.STTransparentActivity
import app.permission.PermissionStatus

/**
 * Same flow as PermissionStatusHandler, but reports through deliverResult: true when granted,
 * false for both kinds of denial.
 */
class PermissionRetryHandler(private val activity: STTransparentActivity) : (PermissionStatus, List<String>?) -> Unit {
    override fun invoke(status: PermissionStatus, missing: List<String>?) {
        when (status) {
            PermissionStatus.AllGranted -> activity.deliverResult(true, true)
            PermissionStatus.SomeDeniedToExplain -> activity.permissionLauncher.launch(missing?.toTypedArray())
            PermissionStatus.PermanentlyDenied, PermissionStatus.Denied -> activity.deliverResult(false, true)
            PermissionStatus.OpenedSettingsNeedRecheck -> activity.resumeCheckPending = true
        }
    }
}
