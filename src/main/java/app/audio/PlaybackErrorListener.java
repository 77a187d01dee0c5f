/*
 * Resets the player and reports a failure message; returning true marks the error handled, so
 * MediaPlayer skips the completion listener.
 */
package app.audio;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final RecordCallback callback;

    public PlaybackErrorListener(final RecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        if (mp != null) {
            mp.reset();
        }
        callback.onError("播放失败");
        return true;
    }
}
