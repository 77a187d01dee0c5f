/*
 * When playback ends, releases the manager's player and clears the reference so that playFile
 * builds a new one, then reports a completion message as success.
 */
package app.audio;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioRecordManager manager;
    public final RecordCallback     callback;

    public PlaybackCompletionListener(final AudioRecordManager manager, final RecordCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        if (manager.player != null) {
            manager.player.release();
        }
        manager.player = null;
        callback.onSuccess("播放完成");
    }
}
