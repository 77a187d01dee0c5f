/*
 * Builds the key-value parameter sets sent with requests. The base set identifies the app and
 * client and carries a trace id and the current operator. The device set extends it with protocol
 * fields and device details. The device id is a UUID whose high bits come from the hash of a digit
 * string built from build-property lengths, and whose low bits come from the serial's hash.
 */
package app.device

import android.os.Build
import app.auth.TokenHolder
import app.dispatch.AppGlobals
import com.evbelor.basic.model.TYRequestParams
import java.util.Locale
import java.util.UUID

object DeviceParams {
    @JvmStatic
    fun buildDeviceParams(): TYRequestParams {
        val params = buildBaseParams().param("protocolCode", "A0001").param("protocolVersion", "2.0")

        // Pseudo device id built from the build properties
        val builder = StringBuilder("35")
        builder.append(Build.BOARD.length % 10)
        builder.append(Build.BRAND.length % 10)
        builder.append(Build.CPU_ABI.length % 10)
        builder.append(Build.DEVICE.length % 10)
        builder.append(Build.MANUFACTURER.length % 10)
        builder.append(Build.MODEL.length % 10)
        val pseudoId = builder.append(Build.PRODUCT.length % 10).toString()

        // If reading SERIAL by reflection throws, the hash of the literal "serial" is used
        // instead, so the id then varies only with the digit string.
        val deviceId = try {
            val serial = Build::class.java.getField("SERIAL").get(null).toString()
            UUID(pseudoId.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
            UUID(pseudoId.hashCode().toLong(), "serial".hashCode().toLong()).toString()
        }

        return params.param("deviceId", deviceId)
            .param("deviceDesc", Build.MODEL)
            .param("deviceName", Build.DEVICE)
            .param("deviceBrand", Build.BRAND)
            .param("isRooted", false)
            .param("systemVersion", Build.VERSION.SDK_INT)
            .param("systemLanguage", Locale.getDefault().language)
    }

    @JvmStatic
    fun buildBaseParams(): TYRequestParams {
        // Each call generates a new random traceLogId, and userId is read from TokenHolder at call
        // time.
        return TYRequestParams().param("roleType", "USER").param("clientType", "00")
            .param("appType", "ANDROID")
            .param("appId", AppGlobals.networkConfig.appId)
            .param("appVersion", AppGlobals.networkConfig.versionName)
            .param("version", AppGlobals.networkConfig.versionName)
            .param("traceLogId", UUID.randomUUID().toString())
            .param("userId", TokenHolder.currentOperatorNo())
    }
}
