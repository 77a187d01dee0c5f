package mediaplayer

import android.media.MediaPlayer
import com.evbelor.commonui.basic.video.STMediaPlayerView
import java.util.TimerTask

/**
 * The video of an [STMediaPlayerView] is ready: it starts playing, the seek bar spans its length
 * (in ms), the bar follows playback once a second unless the user is dragging it, and the view's
 * player listeners hear that the player is ready.
 */
class PreparedListener(private val player: MediaPlayer, private val view: STMediaPlayerView) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.start()
        view.seekBar.max = player.duration
        view.seekBar.progress = STMediaPlayerView.initialProgress
        view.timer?.schedule(object : TimerTask() {
            override fun run() {
                view.post {
                    if (!view.tracking && player.isPlaying) {
                        view.seekBar.progress = player.currentPosition
                    }
                }
            }
        }, 0, 1000)
        view.onPlayerListeners.forEach { it.onPlayerReady() }
    }
}
