/*
 * On a MediaRecorder error, resets the manager's recorder to its initial state and swallows any
 * exception; it leaves the recording flag alone and notifies no callback.
 */
package app.audio;

import android.media.MediaRecorder;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final AudioRecordManager manager;

    public RecorderErrorListener(final AudioRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(final MediaRecorder mr, final int what, final int extra) {
        try {
            if (manager.recorder != null) {
                // Initial state reset
                manager.recorder.reset();
            }
        } catch (Exception e) {

        }
    }
}
