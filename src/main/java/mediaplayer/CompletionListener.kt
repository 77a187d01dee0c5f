package mediaplayer

import android.media.MediaPlayer
import com.evbelor.commonui.basic.video.STMediaPlayerView

/**
 * The video of an [STMediaPlayerView] played to its end: the seek bar goes back to the start, the
 * last frame is cleared and the view's player listeners hear the end.
 */
class CompletionListener(private val player: MediaPlayer, private val view: STMediaPlayerView) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        view.seekBar.progress = STMediaPlayerView.initialProgress
        view.clearCanvas()
        view.onPlayerListeners.forEach { it.onPlayerEnd() }
    }
}
