/*
 * Background loop that, while the manager is recording, increments elapsedSeconds and posts it to
 * the handler as message 257 about once a second. When recording turns false, it resets the count
 * and posts 258 with 0.
 */
package app.audio;

import android.os.Message;

public final class RecordTimer implements Runnable {
    public final AudioRecordManager manager;

    public RecordTimer(final AudioRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        while (manager.recording) {
            manager.elapsedSeconds++;
            Message message = Message.obtain();
            // 257: one more second recorded
            message.what = 257;
            message.obj = manager.elapsedSeconds;
            manager.handler.sendMessage(message);
            try {
                // An interrupt only cuts this sleep short; the loop goes on while recording holds.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        manager.elapsedSeconds = 0;
        Message message = Message.obtain();
        // 258: recording finished
        message.what = 258;
        message.obj = manager.elapsedSeconds;
        manager.handler.sendMessage(message);
    }
}
