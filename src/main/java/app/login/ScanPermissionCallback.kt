/*
 * Permission outcome for scanning: a grant starts the device scan, and a denial shows a toast that
 * location permission is needed.
 */
package app.login

import com.blankj.utilcode.util.ToastUtils
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import app.core.PermissionHelper

class ScanPermissionCallback(private val activity: T6ProScanActivity) : PermissionHelper.PermissionResultListener {
    override fun onGranted() {
        activity.startScan()
    }

    override fun onDenied() {
        ToastUtils.showShort("为了更准确获取运动数据搜索设备需要定位权限")
    }
}
