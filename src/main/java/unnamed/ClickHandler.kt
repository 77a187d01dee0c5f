package unnamed

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.bean.MiniProgramBean
import com.evbelor.hospital.module.home.data.bean.T6proConfig
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.OrderInfoActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.PhoneCodeActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.medical.debug.TestActivity
import com.evbelor.webview.WebviewBaseActivity
import com.wynsbin.vciv.VerificationCodeInputView
import app.config.ConfigManager
import app.device.DeviceParams
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.router.SchemeRouter
import app.ui.dialog.VideoShareDialog
import upload.CancelDialogFragment
import app.web.JsResult
import app.share.WeChatShare

/**
 * Unified click handler implementing [View.OnClickListener].
 *
 * The [action] parameter determines which logic branch is executed based on the [target] object type.
 *
 * Action index reference:
 *  0 - CallDialog: DialogListener.onContinue (positive button)
 *  1 - BindPhoneActivity: launch children's protection rule page
 *  2 - LoginActivity: back navigation (onBackPressed)
 *  3 - PaymentActivity: navigate to OrderInfoActivity with order data
 *  4 - PhoneCodeActivity: request a verification code
 *  5 - T6ProScanActivity: open T6PRO help URL
 *  6 - VideoShareDialog: share mini program to WeChat friends
 *  7 - TestActivity: open WeChat share test
 *  8 - CancelDialogFragment: dismiss and cancel
 *  9 - WebviewBaseActivity: close current WebView page
 *  other - VerificationCodeInputView: delegate the click to the view
 */
class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> onDialogContinueClick(v)
            1 -> onChildrensProtectionClick(v)
            2 -> onLoginBackClick(v)
            3 -> onPaymentCompleteClick(v)
            4 -> onResendCodeClick(v)
            5 -> onT6ProHelpClick(v)
            6 -> onVideoShareClick(v)
            7 -> onTestShareClick(v)
            8 -> onDismissCancelClick(v)
            9 -> onWebViewCloseClick(v)
            else -> onForwardClick(v)
        }
    }

    /** Action 0: CallDialog positive button */
    private fun onDialogContinueClick(v: View) {
        val dialog = target as CallDialog
        dialog.listener?.onContinue()
    }

    /** Action 1: BindPhoneActivity children's protection rule */
    private fun onChildrensProtectionClick(v: View) {
        val activity = target as BindPhoneActivity
        SchemeRouter.dispatch(activity, null, ConfigManager.getConfig("protectChildrenRuleUrl") ?: "")
    }

    /** Action 2: LoginActivity back navigation */
    private fun onLoginBackClick(v: View) {
        val activity = target as LoginActivity
        activity.onBackPressed()
    }

    /** Action 3: PaymentActivity open order info */
    private fun onPaymentCompleteClick(v: View) {
        val activity = target as PaymentActivity
        activity.payPending = false
        activity.orderPaid = true
        activity.orderInfo?.let { pl ->
            val json = JsonUtils.toJson(pl)
            val businessNo = activity.mallBusinessNo
            val intent = Intent(activity, OrderInfoActivity::class.java)
            intent.putExtra("key_mall_business_no", businessNo)
            intent.putExtra("OrderInfo", json)
            activity.startActivity(intent)
        }
    }

    /** Action 4: PhoneCodeActivity request verification code */
    private fun onResendCodeClick(v: View) {
        val activity = target as PhoneCodeActivity
        val number = activity.userPhone
        if (number != null) {
            val params = DeviceParams.buildBaseParams()
            params.param("mobileNo", number)
            params.param("verificationSeqNo", "SMS_A00001")
            val viewModel = activity.viewModel
            GlobalScope.launch(Dispatchers.Main) {
                viewModel.sendVerificationCode(params)
            }
        }
    }

    /** Action 5: T6ProScanActivity open help URL */
    private fun onT6ProHelpClick(v: View) {
        val activity = target as T6ProScanActivity
        val config = ConfigManager.getConfig("t6proConfig") ?: ""
        if (!TextUtils.isEmpty(config)) {
            activity.openUrl(GsonUtils.fromJson(config, T6proConfig::class.java).helpUrl)
        }
    }

    /** Action 6: VideoShareDialog share mini program to WeChat friends */
    private fun onVideoShareClick(v: View) {
        val dialog = target as VideoShareDialog
        dialog.trackShareType("1")
        dialog.dismiss()
        val miniProgram = dialog.miniProgram!!
        val moduleType = miniProgram.moduleType
        val bitmap = when (moduleType) {
            "zhuanbing" -> ImageUtils.getBitmap(R.drawable.zhuanbing_share_to_friends)
            "1" -> ImageUtils.getBitmap(R.drawable.live_share_to_friends)
            "2" -> ImageUtils.getBitmap(R.drawable.video_share_to_friends)
            else -> null
        }
        if (bitmap != null) {
            val params = MiniProgramBean(
                linkUrl = miniProgram.linkUrl,
                title = miniProgram.title,
                path = miniProgram.path,
            )
            val json = JsonUtils.toJson(params)
            WeChatShare.init(dialog.context).shareMiniProgram(json, miniProgram.title, bitmap, object : app.callback.SchemeCallback {
                // The share's result is not shown.
                override fun onSuccess(msg: String, code: String?) = Unit
                override fun onError(msg: String) = Unit
            })
        }
    }

    /** Action 7: TestActivity open WeChat share test */
    private fun onTestShareClick(v: View) {
        val activity = target as TestActivity
        SchemeRouter.dispatch(
            activity,
            com.evbelor.medical.debug.TestActivity.ResultCallback(activity),
            "medapp://share/weixin/wechat?params={\"title\":\"\u5206\u4eab\u6d4b\u8bd5\u6807\u9898\",\"text\":\"\u5206\u4eab\u6d4b\u8bd5\u5185\u5bb9\",\"imageUrl\":\"\",\"imageData\":\"\",\"linkUrl\":\"\",\"type\":\"\",\"contentType\":\"link\",\"userName\":\"YOUR_MINIPROGRAM_ID\",\"path\":\"\",\"miniprogramType\":\"0\"}"
        )
    }

    /** Action 8: CancelDialogFragment dismiss and cancel */
    private fun onDismissCancelClick(v: View) {
        val dialog = target as CancelDialogFragment
        dialog.dismiss()
        dialog.onCancel()
    }

    /** Action 9: WebviewBaseActivity drop the top WebView and close the page */
    private fun onWebViewCloseClick(v: View) {
        val activity = target as WebviewBaseActivity
        val webViews = JsResult.webViews
        if (!webViews.isEmpty() && webViews.size > 0) {
            webViews.removeAt(webViews.size - 1)
        }
        activity.finish()
    }

    /** Other actions: VerificationCodeInputView delegates the click to the view */
    private fun onForwardClick(v: View) {
        val inputView = target as VerificationCodeInputView
        VerificationCodeInputView.b(inputView, v)
    }
}
