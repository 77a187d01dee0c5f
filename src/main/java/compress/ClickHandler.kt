/*
 * Routes a view click to a screen or dialog, choosing the behaviour by an integer action code and
 * casting the held target to the type that code expects. Each branch reads and changes its
 * target's state directly: it toggles a PDF viewer's bars, requests an SMS code, reports a failed
 * payment, goes back, requests a mini-program QR code or dispatches a share scheme. A target whose
 * type doesn't match its code throws ClassCastException on click, so callers must pair the two.
 * Any code other than 0 to 8 falls to a web view back press.
 */
package compress

import com.blankj.utilcode.util.ActivityUtils

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.rxjava.rxlife.life
import com.evbelor.commonui.basic.PdfBrowserActivity
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.net.request.GetRNMiniQrReq
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.OrderInfoActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.hospital.module.home.ui.activity.VideoPlayerActivity
import com.evbelor.hospital.module.home.updateNewUser.NewUserDialog
import com.evbelor.medical.debug.TestActivity
import com.evbelor.webview.WebviewBaseActivity
import app.auth.TokenHolder
import app.device.DeviceParams
import app.login.VerificationCodeJob
import app.api.auth.AuthApiHolder
import app.config.ConfigManager
import app.json.JsonUtils
import app.router.SchemeRouter
import app.core.HttpResponseTransformer
import app.core.IoToMainTransformer
import app.ui.dialog.ShareCoverSubscriber
import app.ui.dialog.VideoShareDialog
import upload.CancelDialogFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.Objects

class ClickHandler(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
           // Code 0 flips between two modes using state as the flag. When state is false it shows
           // the bars and sets state to true, and when state is true it hides the action bar and
           // sets state to false.
           0 -> {
               val activity = target as PdfBrowserActivity
               if (!activity.state) {
                   // From API 30 the insets controller shows the bars, and older releases fall
                   // back to the layout flags.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                       activity.binding.contentView.windowInsetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                   } else {
                       @Suppress("DEPRECATION")
                       activity.binding.contentView.systemUiVisibility =
                           View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                   }
                   activity.state = true
                   // Drops the pending toggle; the handler holds only these two delayed actions.
                   activity.mainHandler.removeCallbacksAndMessages(null)
                   // resizeListener runs 300 ms later, and only once, because any earlier pending
                   // post was just cleared.
                   activity.mainHandler.postDelayed(activity.resizeListener, 300)
               } else {
                   activity.supportActionBar?.hide()
                   activity.state = false
                   activity.mainHandler.removeCallbacksAndMessages(null)
                   activity.mainHandler.postDelayed({ activity.clickListener.onClick(v) }, 300)
               }
           }
            // Code 1 requests a code only for a non-empty number that passes the simple mobile
            // pattern; any other input shows a toast instead.
            1 -> {
                val activity = target as BindPhoneActivity
                val phone = activity.binding.phoneInput.text.toString()
                if (!ObjectUtils.isEmpty(phone) && RegexUtils.isMobileSimple(phone)) {
                    val deviceParams = DeviceParams.buildBaseParams()
                    deviceParams.param("mobileNo", phone)
                    deviceParams.param("verificationSeqNo", "SMS_A00001")
                    val viewModel = activity.viewModel
                    // GlobalScope isn't tied to the activity, so finishing the activity does not
                    // cancel the job.
                    GlobalScope.launch(Dispatchers.Main) { VerificationCodeJob(deviceParams, viewModel).run() }
                } else {
                    val string = activity.getString(R.string.enter_the_correct_phone_number)
                    activity.showToast(string)
                }
            }
            // Code 2 handles a paid order by returning the result normally. An unpaid order
            // instead sends the static callback code -103 with the order status and the status
            // response as JSON, clears the callback so it fires once, and closes both payment
            // screens.
            2 -> {
                val activity = target as OrderInfoActivity
                if (activity.paymentSuccess) {
                    activity.returnPaymentResult()
                } else {
                    val jsonStr = Gson().toJson(activity.orderStatusResp)
                    val args = JSONObject()
                    args.put("orderStatus", activity.orderStatus)
                    args.put("orderInfo", jsonStr)
                    PaymentActivity.resultCallback?.onResult(
                        -103,
                        "支付失败",
                        args
                    )
                    PaymentActivity.resultCallback = null
                    ActivityUtils.finishActivity(PaymentActivity::class.java)
                    ActivityUtils.finishActivity(OrderInfoActivity::class.java)
                }
            }
            // Codes 3 and 4 only delegate to the target's back handling.
            3 -> (target as QuickLoginActivity).onBackPressed()
            4 -> {
                (target as VideoPlayerActivity).onBackPressed()
            }
           // Code 5 requests a QR image only when the dialog has none, and otherwise shows the
           // share dialog straight away.
           5 -> {
               val dialog = target as VideoShareDialog
               if (ObjectUtils.isEmpty(dialog.qrCodeBase64)) {
                   val path = StringBuilder()

                   // A null miniProgram throws here, so it must be set before the click.
                   val miniProgram = dialog.miniProgram!!
                   var subPath: String = miniProgram.path
                   Objects.toString(miniProgram)
                   // For moduleType "2", path "/pages/a?id=7" gives subPath "pages/a" and scene
                   // "id=7&u=<operator>", and only the text between the first and second "?" is
                   // kept. Other types drop the first character and use scene "&u=<operator>". An
                   // empty path makes substring throw.
                   if ("2" == miniProgram.moduleType) {
                       val arr: Array<String> = subPath.split("?").toTypedArray()
                       if (arr.size >= 2) {
                           path.append(arr[1])
                           path.append("&u=")
                           path.append(TokenHolder.currentOperatorNo())
                       }
                       if (arr.isNotEmpty()) {
                           subPath =
                               arr[0].substring(1, arr[0].length)
                       }
                   } else {
                       subPath =
                           subPath.substring(1, subPath.length)
                       path.append("&u=")
                       path.append(TokenHolder.currentOperatorNo())
                   }
                   val param: GetRNMiniQrReq = GetRNMiniQrReq(subPath, path.toString())
                   val appType: String? =
                       ConfigManager.getConfig("liveAppType")
                   // A missing liveAppType config is sent as an empty appType.
                   param.appType = if (appType != null) appType else ""
                   // The request is sent as a JSON body, and rxlife binds the stream to the
                   // dialog's context, which must be a LifecycleOwner or the cast throws.
                   val observable = AuthApiHolder.authApi
                       .getMiniQr(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(param)))
                       .compose(IoToMainTransformer())
                       .compose(HttpResponseTransformer())
                       .life(dialog.context as LifecycleOwner)
                   observable
                       .subscribeWith(ShareCoverSubscriber(dialog))
               } else {
                   dialog.showShareDialog()
               }
           }
            6 -> {
                // Code 6 passes both the dialog and the clicked view to the shared handler.
                NewUserDialog.handleClick(target as NewUserDialog, v)
            }
            7 -> {
                val activity = target as TestActivity
                // Code 7 dispatches a fixed share scheme URI with a JSON params payload, and the
                // result comes back through the activity's ResultCallback.
                SchemeRouter.dispatch(
                    activity,
                    TestActivity.ResultCallback(activity),
                    "taiyi://share/weixin/timeline?params={\"title\":\"分享测试标题\",\"text\":\"分享测试内容\",\"imageUrl\":\"\",\"imageData\":\"\",\"linkUrl\":\"\",\"type\":\"\",\"contentType\":\"link\",\"userName\":\"MINI_PROGRAM_ORIGINAL_ID\",\"path\":\"\",\"miniprogramType\":\"0\"}"
                )
            }
            8 -> {
                // Code 8 dismisses the dialog before confirming, in the same order as the dialog's
                // own OK button.
                val dialog = target as CancelDialogFragment
                dialog.dismiss()
                dialog.onConfirm()
            }
            else -> (target as WebviewBaseActivity).handleBackPress()
        }
    }
}
