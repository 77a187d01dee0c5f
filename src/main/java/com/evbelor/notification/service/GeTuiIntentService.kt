/*
 * Receives push service callbacks, logs each of them to file, binds the stored alias once a client
 * id arrives, and handles transmitted messages. For an encoded payload, onReceiveMessageData
 * Base64-decodes it and then PayloadCodec-decodes it into PushOriginalData. For message type "01",
 * it decodes the nested pushExtra the same way into PushExtras. When isHospitalAppRunning finds
 * the checked package's task, the URL-decoded extras URL goes to PushActionOperator; otherwise the
 * payload text is sent in an Intent to that package's main activity. NotificationInit holds the
 * shared client id, alias and enabled flag, and ActionListenerHolder's listener is notified on
 * notification arrival and after each type "01" message.
 */
package com.evbelor.notification.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Base64
import codec.PayloadCodec
import com.blankj.utilcode.util.GsonUtils
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.notification.model.PushExtras
import com.evbelor.notification.model.PushOriginalData
import app.json.toJson
import app.log.AppLogger
import notification.ActionListenerHolder
import notification.NotificationInit
import notification.PushActionOperator
import java.net.URLDecoder

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执
 */
class GeTuiIntentService : GTIntentService() {

    /**
     * Tag shared by every log call in this service.
     */
    private val logTag = "AcmeNotification"

    /**
     * 通知到达
     */
    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        // The message is serialized with toJson only when it is non-null, so a null message logs
        // as "null".
        AppLogger.log(
            AppLogger.LogCategory.FILE,
            logTag,
            "onNotificationMessageArrived -> msg = ${if (msg == null) null else msg.toJson()}",
            null,
        )
        // Notifies the registered listener, if any, on every arrival, whether or not the message
        // is null.
        ActionListenerHolder.listener?.onAction()
    }


    /**
     * 通知点击
     */
    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) { //通知点击神策无埋点
        // Passes the clicked message to the analytics SDK's click tracking before logging it.
        PushAutoTrackHelper.onGeTuiNotificationClicked(msg)
        AppLogger.log(
            AppLogger.LogCategory.FILE,
            logTag,
            "onNotificationMessageClicked -> msg = ${if (msg == null) null else msg.toJson()}",
            null,
        )
    }

    /**
     * 获取 cid
     */
    override fun onReceiveClientId(context: Context?, clientid: String) {
        AppLogger.log(
            AppLogger.LogCategory.FILE,
            logTag,
            "onReceiveClientId -> clientid = $clientid alias= ${NotificationInit.alias}",
            null,
        )
        // The client id is stored on every callback. An alias set earlier is then bound, but only
        // when a context is available; otherwise binding is skipped without any log.
        NotificationInit.clientId = clientid
        NotificationInit.alias?.let {
            if (context != null) {
                NotificationInit.bindAlias(context, it)
            }
        }
    }

    /**
     * cid 离线上线通知
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        AppLogger.log(AppLogger.LogCategory.FILE, logTag, "onReceiveOnlineState -> online = $online", null)
    }

    /**
     * 各种事件处理回执
     */
    override fun onReceiveCommandResult(context: Context?, cmdMsg: GTCmdMessage?) {
        AppLogger.log(AppLogger.LogCategory.FILE, logTag, "onReceiveCommandResult -> cmdMessage = $cmdMsg", null)
        // Each action code below selects which command subclass to cast to so its sn and code can
        // be logged; any other code is only logged by the line above.
        val action = cmdMsg!!.action
        if (action == 10011) {
            //解绑别名操作完成后会收到此 CMD
            val metaCmdMsg = cmdMsg as UnBindAliasCmdMessage
            AppLogger.log(
                AppLogger.LogCategory.FILE,
                logTag,
                "onReceiveCommandResult -> unbindAlias result sn = ${metaCmdMsg.sn}, code = ${metaCmdMsg.code}",
                null,
            )
        }
        if (action == 10010) {
            //绑定别名操作完成后会收到此 CMD
            val metaCmdMsg = cmdMsg as BindAliasCmdMessage
            AppLogger.log(
                AppLogger.LogCategory.FILE,
                logTag,
                "onReceiveCommandResult -> bind alias result sn = ${metaCmdMsg.sn}, code = ${metaCmdMsg.code}",
                null,
            )
        }
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // Tracking runs for every message, before the enabled check and before any decoding.
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg)

        // Raw message details and the UTF-8 payload text are logged only when
        // NotificationInit.enabled is false; the handling below runs in either case.
        if (!NotificationInit.enabled && msg != null) {
            val appid = msg.appid
            val taskId = msg.taskId
            val messageId = msg.messageId
            val payload = msg.payload
            val pkgName = msg.pkgName
            val cid = msg.clientId

            val logStr = """
                onReceiveMessageData -> appid = $appid
                taskid = $taskId
                messageid = $messageId
                pkg = $pkgName
                cid = $cid
                """.trimIndent()
            AppLogger.log(AppLogger.LogCategory.FILE, logTag, logStr, null)

            if (payload == null) {
                AppLogger.log(AppLogger.LogCategory.FILE, logTag, "receiver payload = null", null)
            } else {
                val data = String(payload, Charsets.UTF_8)
                AppLogger.log(AppLogger.LogCategory.FILE, logTag, "receiver payload = $data", null)
            }
        }

        // Any exception from decoding, casting or dispatch stops handling of this message, and
        // it is logged.
        try {
            // Only payloads that PayloadCodec recognizes as encoded are handled; any other
            // payload, or a null message, is ignored.
            if (msg != null && PayloadCodec.isEncoded(msg.payload)) {
                val payload = msg.payload
                // The payload bytes hold Base64 text, so they are read as UTF-8 first, then
                // Base64-decoded, then passed through PayloadCodec.decode.
                val jsonString = String(payload, Charsets.UTF_8)
                val adecodeStr = PayloadCodec.decode(Base64.decode(jsonString, Base64.DEFAULT))
                AppLogger.log(
                    AppLogger.LogCategory.FILE,
                    logTag,
                    "onReceiveMessageData -> adecodeStr=$adecodeStr",
                    null,
                )

                val pushOriginalData = GsonUtils.fromJson(adecodeStr!!, PushOriginalData::class.java) as PushOriginalData
                val msgType = pushOriginalData.msgType
                // Only type "01" messages act; any other msgType is decoded and logged but then
                // dropped, and the listener is not notified.
                if ("01" == msgType) { //处理push数据

                    if (isHospitalAppRunning(context)) {
                        // pushExtra is itself Base64 text of a PayloadCodec-encoded JSON string,
                        // so it goes through the same two decoding steps as the outer payload.
                        val decode = PayloadCodec.decode(Base64.decode(pushOriginalData.pushExtra, Base64.DEFAULT))
                        AppLogger.log(
                            AppLogger.LogCategory.FILE,
                            logTag,
                            "onReceiveMessageData -> extras=$decode",
                            null,
                        )

                        val extras = GsonUtils.fromJson(decode!!, PushExtras::class.java) as PushExtras
                        AppLogger.log(
                            AppLogger.LogCategory.FILE,
                            logTag,
                            "onReceiveMessageData -> pushExtras=${extras.toJson()}",
                            null,
                        )

                        // The extras URL is percent-encoded; for example, "a%2Fb" becomes "a/b"
                        // before it reaches PushActionOperator.
                        val url = URLDecoder.decode(extras.url, "utf-8")
                        PushActionOperator.operator(context, url)
                    } else {
                        // When the checked package is not found running, the undecoded Base64
                        // payload text is passed as the "payload" extra. FLAG_ACTIVITY_NEW_TASK is
                        // needed because the activity is started from a service context.
                        val genericsIntent = Intent().apply {
                            component = ComponentName("com.evbelor.hospital.user", "com.evbelor.medical.MainActivity")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("payload", jsonString)
                        }
                        startActivity(genericsIntent)
                    }
                    // Runs after either branch, so the listener hears of each type "01" message
                    // whether it was handled in this process or forwarded.
                    ActionListenerHolder.listener?.onAction()
                }
            }
        } catch (e: Exception) {
            // Errors are only logged; the message is not retried or forwarded.
            AppLogger.log(AppLogger.LogCategory.FILE, logTag, "onReceiveMessageData -> error = $e", null)
        }
    }

    /**
     * pid回调
     */
    override fun onReceiveServicePid(context: Context?, pid: Int) {
        AppLogger.log(AppLogger.LogCategory.FILE, logTag, "onReceiveServicePid -> pid = $pid", null)
    }

    companion object {

        /**
         * 判断医院APP是否处于运行状态
         */
        fun isHospitalAppRunning(context: Context?): Boolean {
            val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Asks ActivityManager for up to 100 running tasks and returns true as soon as one
            // task's base activity belongs to the checked package.
            val list: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(100)
            list.listIterator().forEach { task ->
                task.baseActivity?.packageName
                // equals on a null package name returns false, so a task without a base activity
                // never matches; the comparison is case-sensitive.
                if (task.baseActivity?.packageName.equals("com.evbelor.hospital.user", ignoreCase = false)) {
                    return true
                }
            }
            return false

        }
    }
}
