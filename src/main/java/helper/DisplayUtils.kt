package helper

import android.Manifest
import android.content.Context
import android.util.TypedValue

/** The video call's permission lists and dp sizes. */
object DisplayUtils {
    /** Camera and microphone, plus phone state, which the call reads on older systems. */
    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_PHONE_STATE
    )

    /** API 31 and above: camera, microphone and the nearby-devices (Bluetooth headset) permission. */
    @JvmField
    val PERMISSIONS_31 = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.BLUETOOTH_CONNECT
    )

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
