/*
 * Dispatches a click to one of eight behaviours chosen by the type code, each casting target to
 * the one class that behaviour drives: a permission callback, the list player, the bind-phone,
 * login, payment and quick-login screens, the video share dialog, or a picture click listener.
 * Payment and sharing build JSON request bodies and run them through the auth API with thread and
 * response transformers. They bind each subscription to a lifecycle so results reach view-model or
 * dialog subscribers. Every branch that returns normally ends by reporting the click to the
 * Sensors auto-track helper.
 */
package app.permission

import android.view.View
import androidx.lifecycle.LifecycleOwner
import android.widget.Toast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.rxjava.rxlife.life
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.common.utils.AppNetworkMgr
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView
import com.evbelor.hospital.module.home.data.bean.WeiXinParams
import com.evbelor.hospital.module.home.data.net.request.MallOrderPayReq
import com.evbelor.hospital.module.home.data.net.request.MediaShareReq
import com.evbelor.hospital.module.home.sensors.bean.LoginWXTrack
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.video.view.PictureAdapter
import com.evbelor.video.view.PictureResultListener
import app.api.auth.AuthApiHolder
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.json.JsonUtils
import app.login.ActionRunner
import app.login.HideLoadingErrorFunction
import app.login.MallOrderPayObserver
import app.login.MultiCaseConsumer
import app.login.PayViewModel
import app.login.ShowLoadingFunction
import app.login.CallbackConsumer
import app.login.WeChatAuthCallback
import app.ui.dialog.ShareResponseSubscriber
import app.ui.dialog.VideoShareDialog2
import compress.ImageCompressEngine
import imageloader.GlideImageEngine
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.RequestBody
import sensors.TrackReporter
import wxlogin.ApiClient
import app.miniprogram.MiniProgramManager

/**
 * The type and target must agree, since each branch casts target without checking; a mismatch
 * throws ClassCastException.
 */
class ClickHandler(handler: Any, type: Int) : View.OnClickListener {
    val target: Any = handler
    val type: Int = type
    override fun onClick(view: View) {

        // Collects optional query pairs for the mini-program path in type 4; the share branch uses
        // it only as a fallback id, and nothing there appends to it.
        var notice = ""
        when (type) {
            //PermissionRequester.kt
            0 -> {
                val callback = target as (Boolean, Boolean, List<String>?) -> Unit
                // A false first flag makes PermissionRequester's status callback report CANCEL
                // whatever the other arguments are.
                callback.invoke(false, true, null as List<String>?)
            }
            //AliyunListPlayerView.kt
            1 -> {
                val aliyunListPlayerView = target as AliyunListPlayerView
                // Full screen is left before the share dialog is shown.
                if (aliyunListPlayerView.isFullScreen) {
                    aliyunListPlayerView.toggleFullScreen()
                }
                if (ObjectUtils.isNotEmpty(aliyunListPlayerView.videoList)) {
                    // The share dialog gets the item under the current position, and the action is
                    // reported as share.
                    val videoItem: VideoListBean = aliyunListPlayerView.videoList!!.get(
                        aliyunListPlayerView.currentPosition
                    )!!
                    val shareDialog = VideoShareDialog2(aliyunListPlayerView.getContext(), videoItem)
                    shareDialog.show()
                    aliyunListPlayerView.reportAction("share", "")
                }
                // The listener is told to play the current position even when the list was empty
                // and no dialog appeared.
                if (aliyunListPlayerView.listPlayerViewListener != null) {
                    aliyunListPlayerView.listPlayerViewListener!!.onPlayRequested(
                        aliyunListPlayerView.currentPosition
                    )
                }
            }
            //BindPhoneActivity.kt
            2 -> {
                val bindPhoneActivity = target as BindPhoneActivity
                bindPhoneActivity.onBackPressed()
            }
            //LoginActivity.kt
            3 -> {
                val loginActivity = target as LoginActivity
                loginActivity.requestGraphCaptcha()
            }
            //PaymentActivity.kt
            4 -> {
                val paymentActivity = target as PaymentActivity
                // This pay type goes through a WeChat mini program instead of a server pay
                // request, and payPending is set before the mini program opens.
                if (paymentActivity.payType == "LAKALA_WXPAY") {
                    paymentActivity.payPending = true
                    var callbackUrl =
                        "/subpackages/third-client-transfer/index?result=ok"
                    var cancelBackUrl =
                        "/subpackages/third-client-transfer/index?result=cancel"
                    // Both return paths are encoded because they sit inside the mini-program path
                    // as query values: /a?result=ok becomes %2Fa%3Fresult%3Dok, so their ? and =
                    // don't split the outer query.
                    callbackUrl = URLEncoder.encode(callbackUrl, "UTF-8")
                    cancelBackUrl = URLEncoder.encode(cancelBackUrl, "UTF-8")

                    //mallbusinessNo
                    if (paymentActivity.mallBusinessNo.length > 0) {
                        notice += "&mallBusinessNo=" + paymentActivity.mallBusinessNo
                    }
                    //lakala superOrderNo
                    if (paymentActivity.superOrderNo.length > 0) {
                        notice += "&superOrderNo=" + paymentActivity.superOrderNo
                    }

                    // With both numbers set, say M1 and S1, notice is
                    // &mallBusinessNo=M1&superOrderNo=S1, appended after cancelBackUrl unencoded.
                    val path =
                        "pages/exchange/exchange?callBackUrl=$callbackUrl&cancelBackUrl=$cancelBackUrl${notice}"
                    val params = WeiXinParams(path)
                    val jsonObject =
                        GsonUtils.getGson().toJson(params)
                    // The path is wrapped in WeiXinParams and serialized with Gson before the mini
                    // program opens, with no callback given.
                    MiniProgramManager.getInstance(paymentActivity).open(jsonObject, null)
                } else {
                    val ip: String =
                        AppNetworkMgr.getIpAddress()
                    // Falls back to the fixed subject text when there is no order info or it has
                    // no name.
                    val subject = paymentActivity.orderInfo?.orderName ?: "订单支付"
                    val payParams = MallOrderPayReq(
                        null,
                        null, "APP", paymentActivity.payType,
                        "手机", ip, "", "YOUR_WECHAT_APP_ID", "", subject
                    )
                    //mallbusinessNo
                    if (paymentActivity.mallBusinessNo.length > 0) {
                        // Each order number is sent only when non-empty, leaving the request field
                        // unset otherwise.
                        payParams.mallBusinessNo = paymentActivity.mallBusinessNo
                    }
                    //lakala superOrderNo
                    if (paymentActivity.superOrderNo.length > 0) {
                        payParams.superOrderNo = paymentActivity.superOrderNo
                    }
                    val payViewModel: PayViewModel = paymentActivity.viewModel
                    val httpBody = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        JsonUtils.toJson(payParams)
                    )
                    // The subscribe, complete and error hooks each wrap payViewModel, and are
                    // attached before the thread and response transformers are composed.
                    val payObservable = AuthApiHolder.authApi
                        .mallOrderPayAsync(httpBody)
                        .doOnSubscribe(
                            CallbackConsumer(
                                1,
                                ShowLoadingFunction(payViewModel)
                            )
                        )
                        .doOnComplete(
                            ActionRunner(
                                payViewModel,
                                1
                            )
                        )
                        .doOnError(
                            MultiCaseConsumer(
                                0, HideLoadingErrorFunction(payViewModel)
                            )
                        )
                        .compose(IoToMainTransformer())
                        .compose(HttpResponseTransformer())
                    // life binds the subscription to payViewModel through rxlife, and
                    // MallOrderPayObserver receives the result.
                    payObservable
                        .life(payViewModel)
                        .subscribeWith(MallOrderPayObserver(payViewModel))
                }

            }
            //QuickLoginActivity.kt
            5 -> {
                val quickLoginActivity = target as QuickLoginActivity
                // Login starts only after the agreement box is ticked: the tap is tracked, then
                // WeChat login runs with a callback holding the activity.
                if (quickLoginActivity.binding.agreementLayout.agreementCheckBox.isChecked()) {
                    TrackReporter.track2(LoginWXTrack(),"LoginMobile")
                    ApiClient.getInstance(quickLoginActivity).login(WeChatAuthCallback(quickLoginActivity))
                } else {
                    // Otherwise the agreement prompt string is shown as a long toast (duration 1).
                    Toast.makeText(quickLoginActivity, R.string.login_agree_protocol_prompt, 1)
                        .show()
                }
            }
            //VideoShareDialog2.kt
            6 -> {
                val shareDialog = target as VideoShareDialog2
                // The share is reported before the media lookup starts.
                shareDialog.reportShare("1")
                val param = MediaShareReq(
                    mediaId = shareDialog.video.mediaId ?: notice
                )
                val observable = AuthApiHolder.authApi
                    .queryMediaShare(
                        RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8"),
                            JsonUtils.toJson(param)
                        )
                    )
                    .compose(IoToMainTransformer())
                    .compose(HttpResponseTransformer())
                // The dialog's context must be a LifecycleOwner or this cast throws; the
                // subscription is bound to that owner and ShareResponseSubscriber receives the
                // result.
                observable
                    .life(shareDialog.context as LifecycleOwner)
                    .subscribeWith(ShareResponseSubscriber(shareDialog))
            }

           else->{
               val pictureClickListener = target as PictureAdapter.PictureClickListener
               val adapter = pictureClickListener.adapter
               // Opens the gallery for still images only, with no GIFs and no camera entry. It
               // allows between 1 and the adapter's maxSelectNum picks, starts from the adapter's
               // current selection, and masks remaining items once the maximum is reached.
               PictureSelector.create(adapter.activity)
                   .openGallery(SelectMimeType.ofImage())
                   .setImageEngine(GlideImageEngine)
                   .setMaxSelectNum(adapter.maxSelectNum)
                   .setMinSelectNum(1)
                   .setSelectedData(adapter.selected)
                   .isDisplayCamera(false)
                   .isMaxSelectEnabledMask(true)
                   .isGif(false)
                   .setCompressEngine(ImageCompressEngine(100))
                   .isSyncCover(true)
                   .forResult(
                       PictureResultListener(
                           pictureClickListener
                       )
                   )
           }
        }
        // Runs after every branch that returns normally, so each handled click is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
