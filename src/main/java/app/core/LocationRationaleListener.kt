/*
 * Answers a location permission rationale by showing PermissionHelper's dialog with the location
 * message and an open button, and passes the request's callback on to that dialog.
 */
package app.core

import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.PermissionUtils

class LocationRationaleListener(private val owner: PermissionHelper) : PermissionUtils.OnRationaleListener {
    override fun rationale(activity: UtilsTransActivity, callback: PermissionUtils.OnRationaleListener.ShouldRequest) {
        PermissionHelper.showPermissionDialog(
            activity,
            "为了更准确获取运动数据连接设备需要获取定位权限",
            "去开启",
            callback)
    }
}
