package ea

import android.view.View
import app.config.ConfigManager
import app.router.SchemeRouter
import com.evbelor.commonui.basic.video.STMediaPlayerView
import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Click listener shared by several views; [type] selects the action run on [target]. Type 0:
 * STMediaPlayerView's pause button (pause or play on), type 1: the short-video list's full-screen
 * button, type 2: BindPhoneActivity's user agreement link.
 */
class AgreementClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as STMediaPlayerView).mediaPlayer?.let { if (it.isPlaying) it.pause() else it.start() }
            1 -> (target as AliyunListPlayerView).toggleFullScreen()
            2 -> SchemeRouter.dispatch(
                target as BindPhoneActivity, null, ConfigManager.getConfig("userProtocalUrl") ?: ""
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
