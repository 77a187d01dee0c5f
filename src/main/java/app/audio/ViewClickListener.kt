/*
 * Handles clicks for several unrelated screens and dialogs through one View.OnClickListener,
 * choosing the behaviour by the integer type and casting the untyped target to the object that
 * owns the clicked view. The target must match the type, because each branch casts with as and a
 * mismatch throws ClassCastException. The busiest branch validates the bind-phone form and sends a
 * WeChat-auth login request through an Rx chain that shows and hides loading on the activity's
 * view model. Every branch except type 6 ends by reporting the click to Sensors auto-tracking.
 */
package app.audio

import android.view.View
import android.widget.Toast
import app.api.auth.AuthApiHolder
import app.config.ConfigManager
import app.json.JsonUtils
import app.login.HideLoadingAction
import app.login.LambdaConsumer
import app.login.LoadingStartAction
import app.login.SmsLoginObserver
import app.pay.WxPayManager
import app.router.SchemeRouter
import sensors.TrackReporter
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.ui.dialog.VideoShareDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.rxjava.rxlife.life
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.basic.model.SmsLogin
import com.evbelor.hospital.common.utils.UserPrivacyNotification
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.hospital.module.home.data.net.request.WxAuthAppLoginReq
import com.evbelor.hospital.module.home.sensors.bean.BindMobileClickTrack
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.OrderInfoActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.hospital.module.home.updateNewUser.NewUserDialog
import com.evbelor.medical.MainActivity
import com.evbelor.medical.debug.TestActivity
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Both values are fixed at construction. Type 0 expects a String, 1 a BindPhoneActivity, 2 a
 * LoginActivity, 3 an OrderInfoActivity, 4 a QuickLoginActivity, 5 a VideoShareDialog, 6 a
 * NewUserDialog, 7 a ShouldRequest, 8 a MainActivity, and any other type a TestActivity. Only
 * types 6 and 7 accept a null target.
 */
class ViewClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The local shadows the property, and a null target fails this non-null cast.
                val target = target as String
                ToastUtils.showLong(target)
            }
            1 -> {
                val activity = target as BindPhoneActivity
                // An unchecked agreement box stops everything: only the protocol prompt is shown,
                // and BindMobileClick is not tracked.
                if (activity.loginBinding.agreeCheckBox.isChecked) {
                    val phone = activity.binding.phoneEdit.text.toString()
                    val code = activity.binding.codeEdit.text.toString()
                    // The phone format is checked before the code is checked for emptiness, so one
                    // click shows at most one error toast.
                    if (!RegexUtils.isMobileSimple(phone)) {
                        activity.showToast(activity.getString(R.string.enter_the_correct_phone_number))
                    } else if (ObjectUtils.isEmpty(code)) {
                        activity.showToast("请输入验证码")
                    } else {
                        val wxEncSession = activity.intent.getStringExtra("wxEncSession")
                        if (wxEncSession != null) {
                            // fall back to a default sequence number when no code was requested
                            val seqNo = if (ObjectUtils.isEmpty(activity.verificationCodeResp)) {
                                "00001"
                            } else {
                                // The !! is reached only after the check above found the response
                                // non-empty.
                                activity.verificationCodeResp!!.verificationSeqNo
                            }
                            val req = WxAuthAppLoginReq(phone, wxEncSession, code, seqNo)
                            val viewModel = activity.viewModel
                            // The request object is serialized to a UTF-8 JSON body for the auth
                            // API.
                            val body = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                            )
                            val observable: Observable<BaseResponse<SmsLogin?>> =
                                AuthApiHolder.authApi.weChatAuthLoginAsync(body)
                            val loadingStart = LoadingStartAction(viewModel)
                            // Loading starts when the chain is subscribed and is hidden on
                            // completion. The two transformers run in this order, and
                            // life(viewModel) ties the subscription to the view model's lifecycle
                            // before SmsLoginObserver receives the result.
                            observable.doOnSubscribe(LambdaConsumer(0, loadingStart))
                                .doOnComplete(HideLoadingAction(viewModel))
                                .compose(HttpResponseTransformer())
                                .compose(IoToMainTransformer())
                                .life(viewModel)
                                .subscribeWith(SmsLoginObserver(viewModel))
                        }
                        // This fires for every click that passes validation, whether or not a
                        // request was sent.
                        TrackReporter.track2(BindMobileClickTrack(), "BindMobileClick")
                    }
                } else {
                    Toast.makeText(activity, R.string.login_agree_protocol_prompt, Toast.LENGTH_LONG).show()
                }
            }
            2 -> {
                val activity = target as LoginActivity
                // If userProtocalUrl has no configured value, the router is given an empty string.
                val url = ConfigManager.getConfig("userProtocalUrl")
                SchemeRouter.dispatch(activity, null, url ?: "")
            }
            3 -> (target as OrderInfoActivity).onBackPressed()
            4 -> {
                val activity = target as QuickLoginActivity
                val url = ConfigManager.getConfig("userProtocalUrl")
                SchemeRouter.dispatch(activity, null, url ?: "")
            }
            5 -> (target as VideoShareDialog).dismiss()
            6 -> {
                // The early return skips trackViewOnClick at the end, so clicks of this type are
                // not reported here.
                NewUserDialog.handleClick(target as NewUserDialog?, v)
                return
            }
            7 -> {
                // The cast is nullable, so a null listener is silently ignored.
                val listener = target as PermissionUtils.OnRationaleListener.ShouldRequest?
                if (listener != null) {
                    listener.again(false)
                }
            }
            8 -> {
                val activity = target as MainActivity
                // The same name is used for the preference file and the key. The flag is written
                // before UserPrivacyNotification and the activity are told about the consent.
                SPUtils.getInstance("key_user_privacy").put("key_user_privacy", true)
                UserPrivacyNotification.privacyStateChange(true)
                activity.onPrivacyAgreed()
            }
            else -> {
                // This branch covers every type outside 0 to 8, including negative values.
                val activity = target as TestActivity
                // The shared manager is created on first use, and later clicks reuse it.
                if (WxPayManager.instance == null) {
                    WxPayManager.instance = WxPayManager()
                }
                // The application context is stored rather than the activity, so the manager does
                // not keep the activity itself.
                WxPayManager.instance!!.context = activity.applicationContext
                // A fixed JSON payload is sent, and the result comes back through a callback bound
                // to this activity.
                WxPayManager.instance!!.pay(
                    "{\"nonceStr\":\"558145aa40a34d0b9b7f037f5717d3e2\",\"packageValue\":\"prepay_id\\u003dwx07173143368319938cb483c3b492a30000\",\"partnerId\":\"YOUR_PARTNER_ID\",\"prepayId\":\"wx07173143368319938cb483c3b492a30000\",\"sign\":\"HMAC-SHA256\",\"timeStamp\":\"Sun Feb 07 17:31:43 GMT+08:00 2021\"}",
                    TestActivity.PayResultCallback(activity)
                )
            }
        }
        // This runs for every type except 6, which returns early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
