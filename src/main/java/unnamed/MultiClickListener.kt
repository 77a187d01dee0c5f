/*
 * Handles clicks for a second group of screens, dialogs and a list player. Each case casts the
 * fixed target to its expected type and runs one action: cancelling through a listener, forwarding
 * player state, opening a legal page, cancelling a payment, going back, dismissing a share dialog,
 * or ending a call. It then reports the click to analytics. Any caseId outside 0 to 5 is handled
 * as a call hang-up.
 */
package unnamed

import android.view.View

import app.config.ConfigManager
import app.helper.ApiRepository
import app.router.SchemeRouter
import app.ui.dialog.VideoShareDialog2

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.SelectAcountActivity
import com.evbelor.video.ui.RTCActivity

// Shared click listener; caseId selects which target's click action runs.
class MultiClickListener(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val container = target as CallDialog
                // The dialog's listener must be set; with none, the !! throws before the click is
                // tracked.
                container.listener!!.onCancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val player = target as AliyunListPlayerView
                // Arguments are evaluated only when the listener is non-null, so likeIcon is
                // required to exist only when a listener is set.
                player.listPlayerViewListener?.onPlayStatusChanged(player.currentPosition, player.likeIcon!!.isSelected)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val activity = target as BindPhoneActivity
                // This uses the same routing as the protocol link on the bind-phone screen in the
                // other listener, but with a different config key; a missing entry becomes an
                // empty string.
                SchemeRouter.dispatch(activity, null, ConfigManager.getConfig("userProtocalLegalUrl") ?: "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            3 -> {
                val activity = target as PaymentActivity
                // Report the cancelled payment to the pending callback, then close the page
                PaymentActivity.resultCallback?.onResult(-104, "\u652f\u4ed8\u53d6\u6d88")
                // Clearing the shared static callback after reporting means a later path finds
                // null and does not report this payment a second time.
                PaymentActivity.resultCallback = null
                activity.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            4 -> {
                val activity = target as SelectAcountActivity
                activity.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            5 -> {
                val dialog = target as VideoShareDialog2
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val activity = target as RTCActivity
                // The report is sent with the activity's consultNo and a fixed code before the
                // call state changes or the screen finishes.
                ApiRepository.reportError(999999, activity.consultNo, "\u4e3b\u52a8\u6302\u65ad\uff0c\u6b63\u5e38\u9000\u51fa")
                activity.setCallState(RTCActivity.CallState.Disconnected)
                activity.finishWithStatus(RTCActivity.BackStatus.Finished)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
