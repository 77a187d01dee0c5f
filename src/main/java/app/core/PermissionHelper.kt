/*
 * Checks and requests the Bluetooth scan and connect permissions on API 31 and up, or location
 * permission below that, and reports the outcome through the shared listener field.
 * checkPermission only inspects the current grants on the main thread. It then reports granted,
 * reports denied, or shows an explanatory dialog whose positive button is handled by
 * DialogClickListener with code 1. requestPermissions runs the PermissionUtils request, calls
 * onGranted on success and shows a settings dialog on a permanent denial. A caller must set
 * listener before calling either method.
 */
package app.core

import android.Manifest
import android.content.Context
import android.os.Build
import app.audio.ViewClickListener
import app.dialog.CommonDialog
import app.dialog.DialogClickListener
import app.launch.CoroutineLauncher
import app.video.ActionClickListener
import app.video.player.PlayerCallbackAdapter
import com.blankj.utilcode.util.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

object PermissionHelper {
    /**
     * This single shared listener is replaced by each later assignment, and while it is null every
     * outcome is dropped silently.
     */
    var listener: PermissionResultListener? = null

    //检测蓝牙定位权限
    fun checkPermission(context: Context, showRationale: Boolean) {
        // The check runs on the main dispatcher because the denied branch builds and shows a
        // dialog, which needs the UI thread.
        CoroutineLauncher.getInstance().launchWith(GlobalScope, Dispatchers.Main) {
            if (Build.VERSION.SDK_INT >= 31) {
                var permission = PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN)
                var permission1 = PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
                // Both Bluetooth permissions must be granted; if only one of them is, the branch
                // treats the pair as not granted.
                if(permission&&permission1){
                    listener?.onGranted()
                }else{
                    if(showRationale){
                        var dialog = CommonDialog(context)
                        dialog.setTitle("健康助手")
                        dialog.setMessage("为了更准确获取运动数据连接设备需要获取蓝牙权限")
                        dialog.hideNegative()
                        // The dialog is dismissed, then the request is started.
                        dialog.setPositive("去开启", null, DialogClickListener(1, PermissionHelper, context))
                        dialog.show()
                    }else{
                        listener?.onDenied()
                    }
                }
            } else {
                // Below API 31 only fine location is checked here, although requestPermissions
                // asks for coarse and fine location together.
                var permission = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                if(permission){
                    listener?.onGranted()
                }else{
                    if(showRationale){
                        var dialog = CommonDialog(context)
                        dialog.setTitle("健康助手")
                        dialog.setMessage("为了更准确获取运动数据连接设备需要获取定位权限")
                        dialog.hideNegative()
                        dialog.setPositive("去开启", null, DialogClickListener(1, PermissionHelper, context))
                        dialog.show()
                    }else{
                        listener?.onDenied()
                    }
                }
            }
        }
    }

    //申请蓝牙定位权限
    fun requestPermissions(context: Context) {
        if (Build.VERSION.SDK_INT >= 31) {
            val request = PermissionUtils.permission(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            request.rationale(PlayerCallbackAdapter(this))
            request.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    listener?.onGranted()
                }

                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    // A denial that is not permanent calls nothing, so the listener hears neither
                    // onGranted nor onDenied. A permanent denial shows a dialog pointing to
                    // settings, with no callback.
                    if (deniedForever?.isNotEmpty() == true) {
                        showPermissionDialog(
                            context,
                            "为了更准确获取运动数据连接设备需要获蓝牙权限",
                            "去设置",
                            null
                        )
                    }
                }
            })
            request.request()
        } else {
            val request = PermissionUtils.permission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Below API 31 a rationale goes through LocationRationaleListener, which shows the
            // location dialog together with the request's callback.
            request.rationale(LocationRationaleListener(this))
            request.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    listener?.onGranted()
                }

                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    if (deniedForever?.isNotEmpty() == true) {
                        showPermissionDialog(
                            context,
                            "为了更准确获取运动数据连接设备需要获取定位权限",
                            "去设置",
                            null
                        )
                    }
                }
            })
            request.request()
        }
    }

    //展示权限提示
    fun showPermissionDialog(context: Context, msg: String?, content: String, callback: PermissionUtils.OnRationaleListener.ShouldRequest?) {
        // Both buttons get the same ShouldRequest callback, tagged 7 for the negative button and 6
        // for the positive one. The callback is null when the dialog follows a permanent denial.
        var dialog = CommonDialog(context)
        dialog.setTitle("健康助手")
        dialog.setMessage(msg)
        dialog.setNegative("取消", ViewClickListener(callback, 7))
        dialog.setPositive(content, null, ActionClickListener(callback, 6))
        dialog.show()
    }

    /**
     * onDenied is sent only from checkPermission, when the permissions are missing and no
     * rationale is shown.
     */
    interface PermissionResultListener {
        fun onGranted()
        fun onDenied()
    }
}
