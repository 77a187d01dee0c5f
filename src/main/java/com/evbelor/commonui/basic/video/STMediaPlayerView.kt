/*
 * A player view that lays a control bar, made of a pause button, a current-time label, a seek bar
 * and a total-time label, over the base MediaPlayerView. initMediaPlayer attaches prepared,
 * completion and error listeners to the player the base class creates, handing them this view.
 * start splits query parameters off the path and passes them as request headers, then prepares the
 * player asynchronously. Dragging the seek bar sets tracking and seeks on release. release cancels
 * the timer before the base release, and formatTime renders whole seconds as minutes:seconds.
 */
package com.evbelor.commonui.basic.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.luck.picture.lib.interfaces.OnPlayerListener
import com.luck.picture.lib.widget.MediaPlayerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evbelor.commonui.R
import ea.AgreementClickListener
import mediaplayer.CompletionListener
import mediaplayer.ErrorListener
import mediaplayer.PreparedListener
import java.io.IOException
import java.util.LinkedHashMap
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList

class STMediaPlayerView(context: Context, val onPlayerListeners: CopyOnWriteArrayList<OnPlayerListener>) : MediaPlayerView(context) {
    val pauseButton: ImageView
    val currentTimeView: TextView
    val seekBar: SeekBar
    val totalTimeView: TextView
    /**
     * Created with the view; release cancels it, so it cannot be scheduled again after that.
     */
    var timer: Timer? = Timer()
    /**
     * True only between the start and the end of a user drag on the seek bar.
     */
    var tracking = false
    /**
     * 刷新当前时间和总时长
     */
    private fun updateProgress() {
        // Without a player both labels keep their last text.
        if (mediaPlayer == null) return
        // MediaPlayer positions are in milliseconds and integer division truncates them to whole
        // seconds, so 75500 ms becomes 75 and shows as "01:15".
        val currentText = formatTime(mediaPlayer!!.currentPosition / 1000)
        currentTimeView.text = currentText
        val totalText = formatTime(mediaPlayer!!.duration / 1000)
        totalTimeView.text = totalText
    }

    override fun initMediaPlayer(): MediaPlayer {
        val initMediaPlayer = super.initMediaPlayer()
        // Each listener receives this view, which lets player events update the controls.
        initMediaPlayer.setOnPreparedListener(PreparedListener(initMediaPlayer, this))
        initMediaPlayer.setOnCompletionListener(CompletionListener(initMediaPlayer, this))
        initMediaPlayer.setOnErrorListener(ErrorListener(this))
        return initMediaPlayer
    }

    override fun release() {
        timer?.cancel()
        super.release()
    }

    init {
        // Inflated without attaching, then added explicitly below, so the control bar becomes the
        // last child and sits on top of the base view's content.
        val inflate = LayoutInflater.from(context).inflate(R.layout.st_media_player_control, this, false)
        pauseButton = inflate.findViewById<View>(R.id.st_media_control_pause) as ImageView
        pauseButton.setOnClickListener(AgreementClickListener(this, 0))
        currentTimeView = inflate.findViewById<View>(R.id.st_media_control_current) as TextView
        seekBar = inflate.findViewById<View>(R.id.st_media_control_seekbar) as SeekBar

        totalTimeView = inflate.findViewById<View>(R.id.st_media_control_total) as TextView
        addView(inflate)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for every progress change, whether from a drag or set in code, and refreshes
            // both time labels.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
               updateProgress()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                tracking = true
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                tracking = false
                if (mediaPlayer != null) {
                    // seekTo takes milliseconds, so the seek bar's progress and max must be in
                    // milliseconds too.
                    mediaPlayer!!.seekTo(seekBar.progress)
                    val totalText = formatTime(mediaPlayer!!.currentPosition / 1000)
                    currentTimeView.text = totalText
                }
                // Reports the finished drag to Sensors Data auto-tracking as a click on the seek
                // bar.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

    override fun start(path: String) {
        try {
            var url = path
            val map = LinkedHashMap<String, String>()
            // A "?" at index 0 is not treated as a query, so such a path is used unchanged with no
            // headers.
            val indexOf = path.indexOf("?")
            if (indexOf > 0) {
                // The "?" stays on the url. For "v.mp4?a=1&b" the url is "v.mp4?" and the map
                // holds only a=1, because any part that does not split into exactly two pieces on
                // "=" is dropped.
                url = path.substring(0, indexOf + 1)
                val substring = path.substring(indexOf + 1)
                val split = substring.split("&").toTypedArray()
                for (s in split) {
                    val split2 = s.split("=").toTypedArray()
                    if (split2.size == 2) {
                        map[split2[0]] = split2[1]
                    }
                }
            }
            // Without a player the path is parsed but nothing is loaded. prepareAsync returns at
            // once, and readiness arrives later through PreparedListener.
            if (mediaPlayer != null) {
                mediaPlayer!!.setDataSource(context, Uri.parse(url), map)
                mediaPlayer!!.prepareAsync()
            }
        } catch (e: IOException) {
            // A failing data source is only logged, so the caller gets no error from start.
            e.printStackTrace()
        }
    }

    companion object {
        const val initialProgress = 0

        @JvmStatic
        fun formatTime(i2: Int): String {
            if (i2 >= 60) {
                val i3 = i2 / 60
                val i4 = i2 % 60
                if (i3 < 10) {
                    if (i4 < 10) {
                        return "0$i3:0$i4"
                    }
                    return "0$i3:$i4"
                } else if (i4 < 10) {
                    return i3.toString() + ":0" + i4
                } else {
                    return i3.toString() + ":" + i4
                }
            } else if (i2 >= 0 && i2 < 10) {
                return "00:0$i2"
            } else {
                return "00:$i2"
            }
        }
    }
}
