/*
 * Adapts PictureSelector's video engine to STMediaPlayerView. Each player it creates shares this
 * engine's one listener list, and starting plays the media's available path. Resume, pause and the
 * playing check go through the view's mediaPlayer; they do nothing, or answer false, while it is
 * null. A player sets up its media player when attached to a window and releases it on detach or
 * destroy.
 */
package media

import android.content.Context
import android.view.View
import com.evbelor.commonui.basic.video.STMediaPlayerView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * PictureSelector's video player engine for the picker and preview: plays through STMediaPlayerView.
 */
class VideoPlayerEngine : com.luck.picture.lib.engine.VideoPlayerEngine<STMediaPlayerView> {
    /**
     * Copy-on-write, so an add or remove made while the list is being iterated does not disturb
     * that iteration.
     */
    private val listeners = CopyOnWriteArrayList<OnPlayerListener>()

    override fun onCreateVideoPlayer(context: Context): View = STMediaPlayerView(context, listeners)

    override fun onStarPlayer(player: STMediaPlayerView, media: LocalMedia) {
        player.start(media.availablePath)
    }

    override fun onResume(player: STMediaPlayerView) {
        player.mediaPlayer?.start()
    }

    override fun onPause(player: STMediaPlayerView) {
        player.mediaPlayer?.pause()
    }

    override fun isPlaying(player: STMediaPlayerView): Boolean = player.mediaPlayer?.isPlaying == true

    override fun addPlayListener(listener: OnPlayerListener) {
        // Skips a listener already in the list, so adding the same one again has no effect.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removePlayListener(listener: OnPlayerListener?) {
        // Takes a nullable listener. Removing null, or a listener not in the list, leaves the list
        // unchanged.
        listeners.remove(listener)
    }

    override fun onPlayerAttachedToWindow(player: STMediaPlayerView) {
        player.initMediaPlayer()
    }

    override fun onPlayerDetachedFromWindow(player: STMediaPlayerView) {
        player.release()
    }

    override fun destroy(player: STMediaPlayerView) {
        player.release()
    }
}
