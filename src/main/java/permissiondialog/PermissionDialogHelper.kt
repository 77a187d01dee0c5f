/*
 * Chooses the texts for a permission prompt and passes them, with the permissions to request and a
 * result callback, to STTransparentActivity.startPermissionRequest. Texts come first from a JSON
 * "params" query parameter on the scheme task's URI. When that lacks a title or body, they come
 * from a per-permission table filled once in the init block, or from defaultConfig when the key is
 * missing or unlisted. The single permission argument only picks the texts; permissionList is what
 * gets forwarded.
 */
package permissiondialog

import android.Manifest
import android.content.Context
import com.evbelor.basic.model.SchemeTask
import com.evbelor.commonui.basic.STTransparentActivity
import org.json.JSONObject

object PermissionDialogHelper {
    @JvmField
    val configsByPermission = mutableMapOf<String, DialogConfig>()
    @JvmField
    val defaultConfig = DialogConfig(
        title = "“太医管家”权限申请",
        content = "太医管家App需要您授予权限才能提供服务，是否允许申请权限？",
        settingDialogText = "“太医管家”需要申请的权限被拒绝，是否需要去设置页打开权限"
    )

    init {
        // 权限提示文案
        configsByPermission[Manifest.permission.CAMERA] = DialogConfig(
            title = "“太医管家”想访问您的相机,存储",
            content = "太医管家App需要您的相机权限和存储权限，为您提供拍照服务，如禁止将无法使用该服务功能",
            settingDialogText = "您未授权太医管家App相机/相册权限，请到手机-设置页面对该app进行授权"
        )

        configsByPermission["ALBUM"] = DialogConfig(
            title = "“太医管家”想访问您的相册",
            content = "太医管家App需要您的相册权限，为您提供上传照片服务，如禁止将无法使用该服务功能",
            settingDialogText = "您未授权太医管家App相机/相册权限，请到手机-设置页面对该app进行授权"
        )

        configsByPermission[Manifest.permission.READ_EXTERNAL_STORAGE] = DialogConfig(
            title = "“太医管家”想访问您的存储",
            content = "太医管家App需要您的存储权限，为您提供文件服务，如禁止将无法使用该服务功能",
            settingDialogText = "您未授权太医管家App存储权限，请到手机-设置页面对该app进行授权"
        )

        configsByPermission[Manifest.permission.ACCESS_FINE_LOCATION] = DialogConfig(
            title = "允许“太医管家”使用您的位置？",
            content = "太医管家App需要您的位置权限，为您提供定位服务，如禁止将无法使用该服务功能",
            settingDialogText = "您未授权太医管家App位置权限，请到手机-设置页面对该app进行授权"
        )

        configsByPermission[Manifest.permission.RECORD_AUDIO] = DialogConfig(
            title = "“太医管家“想访问您的麦克风",
            content = "麦克风访问将用于录音，是否允许？",
            settingDialogText = "您未授权太医管家App麦克风权限，请到手机-设置页面对该app进行授权"
        )

        configsByPermission[Manifest.permission.CALL_PHONE] = DialogConfig(
            title = "“太医管家“申请拨打电话权限",
            content = "需要申请拨打电话权限，是否允许？",
            settingDialogText = "您未授权太医管家App拨打电话权限，请到手机-设置页面对该app进行授权"
        )
    }

    @JvmStatic
    fun showPermissionDialog(
        schemeTask: SchemeTask,
        context: Context,
        permission: String?,
        permissionList: ArrayList<String>?,
        callback: ((Boolean) -> Unit)?
    ) {

        // 解析 params 参数
        val paramsJson = try {
            // A null URI or a missing parameter both lead to an empty object below.
            val decodedParams = schemeTask.uri?.getQueryParameter("params")
            JSONObject(decodedParams ?: "{}")
        } catch (e: Exception) {
            // Malformed JSON also yields an empty object, so the prompt still shows with table
            // texts.
            JSONObject()
        }

        // 获取 permissionTitle 和 permissionContent
        val permissionTitle = paramsJson.optString("permissionTitle", null)
        val permissionContent = paramsJson.optString("permissionContent", null)
        val settingDialogText = paramsJson.optString("settingDialogText",
            "您未授权太医管家App权限，请到手机-设置页面对该app进行授权")

        // Both title and content must be non-empty to override. For example, a title with empty
        // content falls back to the table, and any settingDialogText from params is then ignored.
        val config = if (!permissionTitle.isNullOrEmpty() && !permissionContent.isNullOrEmpty()) {
            DialogConfig(permissionTitle, permissionContent, settingDialogText)
        } else {
            findDialogConfig(permission)
        }


        STTransparentActivity.startPermissionRequest(
            context,
            permissionList,
            config.title,
            config.content,
            config.settingDialogText,
            callback
        )
    }


    @JvmStatic
    fun findDialogConfig(permission: String?): DialogConfig {
        // For example, CAMERA returns the camera texts, while null, empty or an unlisted
        // permission returns defaultConfig.
        if (permission.isNullOrEmpty()) return defaultConfig
        return configsByPermission[permission] ?: defaultConfig
    }
}
