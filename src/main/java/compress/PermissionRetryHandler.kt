/*
 * Maps a permission check status to an activity action. Grant delivers true, and prohibit or
 * cancel delivers false, both with a second argument of true. Authorizing launches the request for
 * the missing permissions, and open-setting only sets resumeCheckPending.
 */
package compress

import com.evbelor.commonui.basic.STTransparentActivity
import app.permission.PermissionStatus

class PermissionRetryHandler(private val activity: STTransparentActivity) : (PermissionStatus, List<String>?) -> Unit {
    override fun invoke(status: PermissionStatus, missing: List<String>?) {
        when (status) {
            PermissionStatus.GRANTED -> activity.deliverResult(true, true)
            // A null missing list is passed to launch as null.
            PermissionStatus.AUTHORIZING -> activity.permissionLauncher.launch(missing?.toTypedArray())
            PermissionStatus.PROHIBIT, PermissionStatus.CANCEL -> activity.deliverResult(false, true)
            PermissionStatus.OPEN_SETTING -> activity.resumeCheckPending = true
        }
    }
}
