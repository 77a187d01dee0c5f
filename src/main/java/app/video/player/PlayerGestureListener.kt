/*
 * Toggles between pause and resume on a confirmed single tap.
 */
package app.video.player

import android.view.GestureDetector
import android.view.MotionEvent

import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView

/**
 * 手势事件的监听。
 */
class PlayerGestureListener(private val playerView: AliyunListPlayerView) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true lets the detector keep receiving the gesture so it can confirm the tap.
     */
    override fun onDown(e: MotionEvent) = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (playerView.isPaused) {
            playerView.resumePlayback()
        } else {
            playerView.pausePlayback()
        }
        return true
    }
}
