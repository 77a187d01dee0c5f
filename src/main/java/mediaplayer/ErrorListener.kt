package mediaplayer

import android.media.MediaPlayer
import com.evbelor.commonui.basic.video.STMediaPlayerView

/**
 * The player of an [STMediaPlayerView] failed: the view's player listeners hear the error. Returns
 * false, so the player's completion listener runs too.
 */
class ErrorListener(private val view: STMediaPlayerView) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        view.onPlayerListeners.forEach { it.onPlayerError() }
        return false
    }
}
