/*
 * Sets shared media and H5 domain values on config, then maps URI schemes to handlers in
 * SchemeRouter when initialize(context) is called. Most schemes go to handlers defined elsewhere,
 * while "pay" and "user" are handled inline. "pay" checks its query parameters and opens
 * PaymentActivity, and "user" answers login, logout and account-switch requests by URI path.
 * Results go back through each request's resultCallback, and the pay flow leaves that callback in
 * PaymentActivity.resultCallback for the payment screen. A scheme with no registered handler falls
 * through to defaultBlock.
 */
package com.evbelor.initialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.auth.TokenHolder
import app.constants.Constants
import app.dialog.CommonDialog
import app.log.AppLogger
import app.router.SchemeRouter
import app.scheme.LoginNavigator
import app.scheme.OldSchemeHandler
import app.scheme2.SchemeHandler
import app.scheme3.IMScheme
import app.scheme4.DoctorVideoSchemeHandler
import app.session.SessionManager
import app.web.WebSchemeHandlers
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.evbelor.hospital.module.home.data.bean.OrderInfo
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.SelectAcountActivity
import org.json.JSONObject

object SchemeInit {
    /**
     * scheme处理注册
     */
    fun initialize(context: Context) {
        val imgDomainVideo: String = Constants.videoCommentUrl
        val imgDomain: String = Constants.IMAGE_PUBLIC_URL
        val h5Domain: String = Constants.H5_URL

        // 20L keeps the product in Long: 20 × 1024 × 1024 = 20,971,520 bytes.
        config.maxPictureSize = 20L * 1024 * 1024 // 20MB
        config.videoCommentUrl = imgDomainVideo
        config.ossDomain = imgDomain
        config.h5_Url = h5Domain

        SchemeRouter.register(
            "ump", DoctorVideoSchemeHandler
        )

        // Both plain web schemes share the same WebSchemeHandlers handler.
        SchemeRouter.register(
            "http", WebSchemeHandlers
        )
        SchemeRouter.register(
            "https", WebSchemeHandlers
        )

        SchemeRouter.register(
            "page-router",
            SchemeHandler.bluetoothLauncher
        )
        SchemeRouter.register(
            "location",
            SchemeHandler.deviceInfoLauncher
        )
        SchemeRouter.register(
            "share",
            SchemeHandler.networkLauncher
        )
        SchemeRouter.register(
            "wxminiprogram",
            SchemeHandler.sensorLauncher
        )
        SchemeRouter.register(
            "native-operation",
            SchemeHandler.cameraLauncher
        )
        SchemeRouter.register(
            "file-operation",
            SchemeHandler.fileOperationLauncher
        )
        SchemeRouter.register("t6pro", SchemeHandler.storageLauncher)
        SchemeRouter.register("im", IMScheme.enter)
        SchemeRouter.register("system", SchemeHandler.locationLauncher)

        SchemeRouter.register(
            "page",
            OldSchemeHandler
        )

        // Checks run in a fixed order and the first failure wins, so pay?orderNo=A1&orderAmount=10
        // with no createTime gets -102. With a null context nothing runs and no result is
        // reported.
        SchemeRouter.register(
            "pay"
        ) { context, taskScheme ->
            if (context != null) {
                // orderNo and superOrderNo default to "", so an absent parameter counts as empty
                // and either one alone passes. orderName may stay null.
                val order_no =
                    taskScheme.uri.getQueryParameter("orderNo") ?: ""
                val createTime =
                    taskScheme.uri.getQueryParameter("createTime")
                val orderAmount =
                    taskScheme.uri.getQueryParameter("orderAmount")
                val orderName =
                    taskScheme.uri.getQueryParameter("orderName")
                val superOrderNo =
                    taskScheme.uri.getQueryParameter("superOrderNo") ?: ""


                if (order_no.isEmpty() && superOrderNo.isEmpty()) {
                    taskScheme.resultCallback
                        ?.onResult(-100, "Miss orderNo")
                    return@register
                }

                if (orderAmount == null) {
                    taskScheme.resultCallback
                        ?.onResult(-101, "Miss orderAmount")
                    return@register
                }

                if (createTime == null) {
                    taskScheme.resultCallback
                        ?.onResult(-102, "Miss createTime.")
                    return@register
                }

                if ((order_no.isEmpty() && superOrderNo.isEmpty())
                ) {
                    Toast.makeText(context, "订单信息不全", Toast.LENGTH_LONG).show()
                    return@register
                }


                val orderInfo = OrderInfo(
                    orderName, order_no, createTime,orderAmount, superOrderNo
                );
                // The intent targets the top activity but is started from the passed context. A
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android rejects the
                // launch.
                val intent = Intent(ActivityUtils.getTopActivity(), PaymentActivity::class.java)
                // The order travels as a fastjson string in the "orderStr" extra, so changing
                // OrderInfo's fields changes what the payment screen receives.
                val data = JSON.toJSONString(orderInfo)
                intent.putExtra("orderStr", data)
                // The payment screen reports back through this shared field. A second pay request
                // made before the first finishes replaces the earlier callback.
                PaymentActivity.resultCallback = taskScheme.resultCallback
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }


        // Dispatches on the URI path. An unknown path does nothing and never calls resultCallback,
        // and /switchUser also reports no result.
        SchemeRouter.register(
            "user"
        ) { context, taskScheme ->

            when (taskScheme.uri.path) {
                "/isLogin" -> {
                    val data = JSONObject()
                    // Replies with code 0 and {"isLogin": true or false}, taken from
                    // SessionManager.isSessionValid().
                    data.put("isLogin", SessionManager.isSessionValid())
                    taskScheme.resultCallback?.onResult(0, "", data)

                }

                "/showLogin" -> {
                    LoginNavigator.requireLogin(taskScheme.resultCallback)

                }

                "/logout" -> {
                    // Holding the SessionManager lock keeps the user-id reset and the token clear
                    // together against other code that locks the same object.
                    synchronized(SessionManager) {
                        SessionManager.dispatchUserId()
                        TokenHolder.clearToken()
                    }
                    LoginNavigator.clearTaskAndGoHome()
                    // Blanks the saved patient id after navigating home, then answers with code 0
                    // and an empty JSON object.
                    SPUtils.getInstance().put("key_patientid", "")
                    val data = JSONObject()
                    taskScheme.resultCallback?.onResult(0, "", data)
                }

                "/switchUser" -> {
                    if (context != null) {
                        val intent = Intent(context, SelectAcountActivity::class.java)
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }
                }

            }


        }

        // 未注册的scheme：提示升级并记录日志
        SchemeRouter.defaultBlock = { context, taskScheme ->
            if (context != null) {
                // Without a context no dialog is shown and the unsupported scheme is not logged.
                val dialog = CommonDialog(context)
                dialog.setMessage("当前App版本过低，请升级")


                dialog.hideNegative()
                // Only a confirm button is offered, and its click action is empty.
                dialog.setPositive("确认", null) { }
                dialog.show()
                AppLogger.log(AppLogger.LogCategory.INFO, "scheme", "不支持的scheme:" + taskScheme.originalScheme, null)
            }
        }
    }

}
