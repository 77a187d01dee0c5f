/*
 * Reacts to a permission check made before opening the picture selector. Grant opens the selector,
 * and authorizing launches the request for the missing permissions. Prohibit or cancel reports -40
 * through the cached callback and releases the cache entry. Open-setting only sets
 * resumeCheckPending.
 */
package compress

import com.evbelor.commonui.basic.STTransparentActivity
import app.permission.PermissionStatus

class PermissionStatusHandler(private val activity: STTransparentActivity) : (PermissionStatus, List<String>?) -> Unit {
    override fun invoke(status: PermissionStatus, missing: List<String>?) {
        when (status) {
            PermissionStatus.GRANTED -> {
                activity.openPictureSelector()
            }
            PermissionStatus.AUTHORIZING -> {
                activity.permissionLauncher.launch(missing?.toTypedArray())
            }
            PermissionStatus.PROHIBIT, PermissionStatus.CANCEL -> {
                // The entry is released after the error so the callback is not reused by a later
                // request.
                val cache = activity.getCacheEntry()
                cache?.mCalback?.onError(-40, "授权失败")
                activity.releaseCacheEntry()
            }
            PermissionStatus.OPEN_SETTING -> {
                activity.resumeCheckPending = true
            }
        }
    }
}
