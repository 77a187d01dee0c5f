package t6pro

import android.content.Context
import android.widget.Toast

/** Tells the user the watch needs the Bluetooth permission (the t6pro routes refuse without it). */
fun bluetoothPermissionToast(context: Context) {
    Toast.makeText(context, "请在设置中允许蓝牙权限后再使用手表", Toast.LENGTH_SHORT).show()
}
