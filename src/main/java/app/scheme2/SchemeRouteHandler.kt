/*
 * Routes a scheme task by its URI path to one of several small handler classes, each built with
 * the task, and usually the nullable context, then run at once through execute(). Paths with no
 * matching branch do nothing. The native-open handler reads a viewName query parameter and a JSON
 * params string. It then starts a screen directly, starts the login flow first when the session is
 * not valid, shows a picker or permission dialog, or rebuilds a URL and routes it again through
 * SchemeRouter. Some branches report back through the task's resultCallback or through callback
 * objects handed the task.
 */
package app.scheme2

import app.scheme3.LoginResultHandler
import app.scheme3.PermissionGrantedAction
import app.scheme3.PlayerLoginCallback
import app.scheme3.ScanLoginCallback
import app.scheme3.SchemeClickListener
import app.scheme3.SchemeTaskCallback
import app.scheme3.VideoListLauncher
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.web.JsResult
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.evbelor.basic.model.SchemeTask
import com.evbelor.commonui.R
import com.evbelor.hospital.common.utils.CommonUtils
import com.evbelor.hospital.module.home.aliyunplayer.AliyunListPlayerActivity
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.medical.debug.TestActivity
import com.evbelor.reactnative.common.debug.RNDebugListActivity
import com.evbelor.reactnative.common.router.RNSchemeExecute
import com.evbelor.webview.WebviewBaseActivity
import melrabex.ResetClickListener
import app.config.ConfigManager
import app.constants.Constants
import app.core.ActivityRegistry
import app.dialog.CommonDialog
import app.imagepicker.CancelDialogClickHandler
import app.imagepicker.ConfirmDialogClickHandler
import app.imagepicker.DialogClickHandler
import app.imagepicker.ImagePickerDialogHolder
import app.imagepicker.ImageUtils
import app.imagepicker.HcDialogClickHandler
import app.json.JsonUtils
import app.login.NotPaidListener
import app.miniprogram.MiniProgramManager
import app.scheme.LoginNavigator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.permission.ActionClickListener
import permissiondialog.PermissionDialogHelper
import app.router.SchemeRouter
import app.session.SessionManager
import ui2.ConfirmDialog
import java.net.URLEncoder

/**
 * Holds the context and task for one dispatch; the context may be null, and each handler checks it
 * on its own terms.
 */
class SchemeRouteHandler(private val context: Context?, private val task: SchemeTask) {

    fun handle() {
        // Only the path is matched here; the query parameters are read later by the chosen
        // handler.
        val path = task.uri.path
        when (path) {
            "/native/pop" -> Handlers.NativePop(task).execute()
            "/native/open" -> Handlers.NativeOpen(context, task).execute()
            "/native/popToRoot" -> Handlers.NativePopToRoot(context, task).execute()
            "/native/openTabPage" -> Handlers.NativeOpenTabPage(context, task).execute()
            "/native/imageViewer" -> Handlers.NativeImageViewer(context, task).execute()
            "/rn/open" -> Handlers.RNOpen(context, task).execute()
            "/webview/open" -> Handlers.WebviewOpen(context, task).execute()
            "/webview/close" -> Handlers.WebviewClose(task).execute()
            "/miniProgram/open" -> Handlers.MiniProgramOpen(context, task).execute()
        }
    }

    /**
     * Groups the handlers; each class is created per call and keeps no shared state between calls.
     */
    private object Handlers {

        class NativePop(private val task: SchemeTask) {
            fun execute() {
                // Finishes the top activity unless it is already destroyed; with no top activity
                // nothing happens, and the task is never read.
                CommonUtils.topActivity?.let { activity -> if (!activity.isDestroyed) activity.finish() }
            }
        }

        class NativeOpen(private val context: Context?, private val task: SchemeTask) {
            fun execute() {
                val originalScheme = task.uri
                val params = originalScheme?.getQueryParameter("params") ?: ""
                // A missing viewName returns before any work, and an unknown viewName matches no
                // branch and does nothing. params defaults to an empty string, which each
                // JSON-parsing branch has to cope with.
                when (originalScheme?.getQueryParameter("viewName") ?: return) {
                    "member" -> HomeActivity.Navigator.start(0)
                    "home" -> HomeActivity.Navigator.start(0)
                    "local" -> HomeActivity.Navigator.start(3)
                    "account" -> HomeActivity.Navigator.start(4)
                    "FastConsult" -> {
                        // A missing config entry gives an empty base URL, and the params are still
                        // appended to it.
                        var url = ConfigManager.getConfig("fastConsultUrl") ?: ""
                        // 去掉原有的查询参数
                        if (url.contains("?")) {
                            // For example, base?a=1 becomes base, so only keys from params end up
                            // in the final query.
                            url = url.substring(0, url.indexOf("?"))
                        }
                        // Empty params yields an empty object, so nothing is appended; malformed
                        // JSON throws JSONException out of execute().
                        val jsonObject = if (params.isEmpty()) JSONObject() else JSONObject(params)
                        for (key in jsonObject.keys()) {
                            // With the query stripped, the first appended key gets '?' and every
                            // later key gets '&'.
                            val prefix = if (url.indexOf('?') > -1) '&' else '?'
                            // Non-empty strings are URL-encoded as UTF-8, so a space becomes '+'.
                            // Empty strings stay empty, and other JSON values are appended in
                            // their string form without encoding.
                            val value: Any? = if (jsonObject[key] is String) {
                                val valueStr = jsonObject[key] as String
                                if (valueStr != "") {
                                    try {
                                        URLEncoder.encode(String(valueStr.toByteArray()), "UTF-8")
                                    } catch (e: Exception) {
                                        ""
                                    }
                                } else {
                                    valueStr
                                }
                            } else {
                                jsonObject[key]
                            }
                            // Example: params {"a":"x y","n":2} turns base into base?a=x+y&n=2, in
                            // key iteration order.
                            url = "$url$prefix$key=$value"
                        }
                        // The rebuilt URL is dispatched again through SchemeRouter, so whichever
                        // route matches it handles it; with a null context nothing is dispatched.
                        context?.let { SchemeRouter.dispatch(it, null, url) }
                    }
                    "messageCenter", "MessageList" -> RNSchemeExecute.openPage(
                        context,
                        "Medical_Message_List",
                        "MessageList",
                        JSON.parseObject(params)?.toMap()
                    )

                    "ShortVideoList" -> {
                        // A valid session launches at once; otherwise the login flow starts with a
                        // callback holding the same context and params.
                        if (SessionManager.isSessionValid()) {
                            VideoListLauncher.launchVideoList(context, params)
                        } else {
                            LoginNavigator.requireLogin(LoginResultHandler(context, params))
                        }
                    }

                    "videoList" -> {
                        // Uses the same session gate as ShortVideoList, but opens the player list
                        // activity.
                        if (SessionManager.isSessionValid()) {
                            AliyunListPlayerActivity.start(context!!, params)
                        } else {
                            LoginNavigator.requireLogin(PlayerLoginCallback(context, params))
                        }
                    }

                    "Test" -> if (Constants.DEBUG) {
                        // Runs only when Constants.DEBUG is true; NEW_TASK is needed because the
                        // context may not be an activity.
                        val intent = Intent(context!!, TestActivity::class.java)
                        intent.putExtra("debug", "true")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }

                    "RNDebug" -> {
                        // Unlike Test, this branch is not gated on DEBUG; with a null context the
                        // intent is built but nothing is started.
                        val intent = Intent(context, RNDebugListActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context?.startActivity(intent)
                    }

                    "t6proSearch" -> {
                        if (SessionManager.isSessionValid()) {
                            // connectedAction defaults to an empty string when absent; on the
                            // login path the whole task is handed to the callback.
                            T6ProScanActivity.Starter.start(context!!, task.uri?.getQueryParameter("connectedAction") ?: "")
                        } else {
                            LoginNavigator.requireLogin(ScanLoginCallback(context, task))
                        }
                    }

                    "Scan" -> {
                        // A null context reports code -11 with a message to the caller and stops
                        // before any permission dialog is shown.
                        if (context == null) {
                            task.resultCallback?.onResult(-11, "调用异常，请重试")
                            return
                        }
                        val permission = Manifest.permission.CAMERA
                        // Requests the camera permission through a dialog; PermissionGrantedAction
                        // is given the context and task.
                        PermissionDialogHelper.showPermissionDialog(
                            task, context, permission,
                            arrayListOf(permission),
                            PermissionGrantedAction(context, task)
                        )
                    }

                    "ChooseImage" -> {
                        // Without a context the picker is skipped silently and no result is sent.
                        if (context == null) return
                        // Four buttons are attached to the holder's dialog, each wrapping its
                        // listener together with the holder, before the dialog is shown.
                        val pickerDialogHolder = ImagePickerDialogHolder(context)
                        val albumListener = ActionClickListener(context, params, 1, task)
                        pickerDialogHolder.dialog.addButton(
                            R.id.tv_choosephoto,
                            DialogClickHandler(pickerDialogHolder, albumListener)
                        )
                        val cameraListener = SchemeClickListener(context, params, task)
                        pickerDialogHolder.dialog.addButton(
                            R.id.tv_takephoto,
                            HcDialogClickHandler(pickerDialogHolder, cameraListener)
                        )
                        // The plan_view and cancel buttons share this one NotPaidListener
                        // instance.
                        val cancelListener = NotPaidListener(1)
                        pickerDialogHolder.dialog.addButton(
                            R.id.plan_view,
                            ConfirmDialogClickHandler(pickerDialogHolder, cancelListener)
                        )
                        pickerDialogHolder.dialog.addButton(
                            R.id.tv_cancel,
                            CancelDialogClickHandler(pickerDialogHolder, cancelListener)
                        )
                        ConfirmDialog(pickerDialogHolder.dialog).show()
                    }

                    "TakePhoto" -> {
                        // Passes the raw params and the task straight to SchemeHandler; the album
                        // branch below does the same.
                        SchemeHandler.openCamera(context, params, task)
                    }

                    "ChooseAlbum" -> {
                        SchemeHandler.openAlbum(context, params, task)
                    }

                    "CloseView" -> {
                        try {
                            // Empty or malformed params throw JSONException, which is only
                            // printed, so no activities are finished and no result is sent.
                            // optString gives an empty id when the key is missing.
                            val callBackId = JSONObject(params).optString("callBackId")
                            ActivityRegistry.finishWebviewActivities()
                            // The result is sent only after the webview activities have been
                            // finished.
                            JsResult.sendResult(callBackId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    "WeiXinUnLogin" -> {
                        // Shows an informational dialog on the top activity with the negative
                        // button cleared and hidden, so only the positive button remains.
                        val activity = ActivityUtils.getTopActivity()
                        val dialog = CommonDialog(activity)
                        dialog.setMessage("手机上没有安装微信")
                        val negativeBtn = dialog.negativeView
                        negativeBtn?.text = null
                        negativeBtn?.visibility = View.GONE
                        dialog.setPositive("知道了", null, ResetClickListener(1))
                        dialog.show()
                    }
                }
            }
        }

        class NativePopToRoot(private val context: Context?, private val task: SchemeTask) {
            fun execute() {
                context?.let { ctx ->
                    val intent = Intent(ctx, HomeActivity::class.java)
                    // NEW_TASK is added only when the context is not an activity; the start goes
                    // through ActivityUtils, and a null context does nothing.
                    if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ActivityUtils.startActivity(intent)
                }
            }
        }

        class NativeOpenTabPage(private val context: Context?, private val task: SchemeTask) {
            fun execute() {
                val originalScheme = task.uri
                // An index parameter takes priority over name, so index=3 gives tab 3; a
                // non-numeric index throws NumberFormatException.
                val index = if (originalScheme?.getQueryParameter("index") != null) {
                    task.uri?.getQueryParameter("index")?.toInt() ?: 0
                } else {
                    val name = task.uri?.getQueryParameter("name")
                    // Missing, empty or unknown names map to tab 0; familyDoctor and local both
                    // map to tab 2.
                    if (name.isNullOrEmpty()) 0 else {
                        when (name) {
                            "health" -> 1
                            "familyDoctor" -> 2
                            "local" -> 2
                            "store" -> 3
                            "my" -> 4
                            "member", "home" -> 0
                            else -> 0
                        }
                    }
                }
                HomeActivity.Navigator.start(index)
            }
        }

        class NativeImageViewer(private val context: Context?, private val task: SchemeTask) {
            fun execute() {
                try {
                    // Returns when there is no top activity; the defaults are position 0 and an
                    // empty array, which opens no preview.
                    val activity = ActivityUtils.getTopActivity() ?: return
                    val position = (task.uri?.getQueryParameter("position") ?: "0").toInt()
                    val imageList = task.uri?.getQueryParameter("imageList") ?: "[]"
                    val array = JSONArray(imageList)
                    if (array.length() > 0) {
                        val list = ArrayList<LocalMedia>()
                        for (i in 0 until array.length()) {
                            val media = LocalMedia()
                            // Each element must be a string; any other type, bad JSON or a
                            // non-numeric position is caught and only printed.
                            media.path = array[i] as String
                            list.add(media)
                        }
                        ImageUtils.openPreview(position, activity, list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        class RNOpen(private val context: Context?, private val task: SchemeTask) {
            fun execute() {
                // Passes the whole original scheme through for RNSchemeExecute to handle.
                RNSchemeExecute.openPage(context, task.originalScheme)
            }
        }

        class WebviewOpen(private val context: Context?, private val task: SchemeTask) {
            fun execute() {
                // The url value comes from SchemeQuery.value, called with the task and the key
                // "url"; the intent also carries the task's resultCallback.
                val url = androidx.constraintlayout.core.SchemeQuery.value(task, "url")
                context?.let {
                    val webviewOpenIntent = WebviewBaseActivity.IntentFactory.createIntent(it, task.resultCallback, url, "")
                    // NEW_TASK is always added, because the context may not be an activity.
                    webviewOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.startActivity(webviewOpenIntent)
                }
            }
        }

        class WebviewClose(private val task: SchemeTask) {
            fun execute() {
                // Makes the same call that CloseView makes, but sends no result, and the task is
                // not read.
                ActivityRegistry.finishWebviewActivities()
            }
        }

        class MiniProgramOpen(private val context: Context?, private val task: SchemeTask) {
            fun execute() {
                context?.let {
                    val uri = task.uri
                    // The four query parameters are packed into a JSON object, where absent ones
                    // become null properties, and serialized; SchemeTaskCallback wraps the task
                    // for the outcome.
                    MiniProgramManager.getInstance(it).open(
                        JsonUtils.toJson(
                            JsonObject().apply {
                                addProperty("path", uri?.getQueryParameter("path"))
                                addProperty("userName", uri?.getQueryParameter("userName"))
                                addProperty(
                                    "miniProgramType",
                                    uri?.getQueryParameter("miniProgramType")
                                )
                                addProperty("extMsg", uri?.getQueryParameter("extMsg"))
                            }),
                        SchemeTaskCallback(task)
                    )
                }
            }
        }
    }
}
