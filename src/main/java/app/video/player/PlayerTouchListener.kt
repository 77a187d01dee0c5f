/*
 * Forwards every touch to the player view's gesture detector and returns its result; it throws if
 * the detector is null.
 */
package app.video.player

import android.view.MotionEvent
import android.view.View

import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView

/**
 * 手势事件的监听。
 */
class PlayerTouchListener(private val playerView: AliyunListPlayerView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) =
        playerView.gestureDetector!!.onTouchEvent(event)
}
