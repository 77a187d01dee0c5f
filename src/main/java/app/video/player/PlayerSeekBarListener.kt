/*
 * Progress bar listener whose three callbacks are all empty, so dragging moves the bar without
 * seeking the player.
 */
package app.video.player

import android.widget.SeekBar

import com.evbelor.hospital.module.home.aliyunplayer.view.AliyunListPlayerView

/**
 * 进度的监听。
 */
class PlayerSeekBarListener(private val playerView: AliyunListPlayerView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
