package app.scheme3

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.text.TextUtils
import app.core.PermissionHelper
import app.device.DeviceConnector
import com.blankj.utilcode.util.SPUtils
import com.evbelor.basic.model.SchemeTask
import com.yc.pedometer.sdk.a_2
import t6pro.bluetoothPermissionToast

/**
 * `/device/connect` once the Bluetooth permissions are asked: connects the saved watch [mac]
 * through the band SDK. The result reaches the route's callback and the status broadcasts through
 * [BleCallback]; Bluetooth off, no saved watch or no SDK service count as a failed connection.
 */
class BluetoothConnectCallback(
    private val context: Context,
    private val mac: String?,
    private val bleSdk: a_2,
    private val task: SchemeTask
) : PermissionHelper.PermissionResultListener {
    override fun onGranted() {
        val bleCallback = BleCallback.Installer.install(context)
        if (DeviceConnector.getInstance(context).isConnected()) {
            bleCallback.onConnectState(true)
            return
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val service = bleSdk.b
        if (adapter == null || !adapter.isEnabled || TextUtils.isEmpty(mac) || mac == "00:00:00:00:00:00" || service == null) {
            bleCallback.onConnectState(false)
            return
        }
        service.i = bleCallback
        service.f?.bleCallback = bleCallback
        SPUtils.getInstance().put("key_t6pro_connecting", true)
        if (!service.connect(mac)) {
            bleCallback.onConnectState(false)
        }
    }

    override fun onDenied() {
        bluetoothPermissionToast(context)
        task.resultCallback?.onResult(1, "权限申请失败", null)
    }
}
