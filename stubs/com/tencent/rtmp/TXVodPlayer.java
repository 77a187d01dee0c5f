// Stand-in for the VOD SDK's player (com.tencent.rtmp.TXVodPlayer, a native decoder/renderer not
// rebuilt): no decoding. startVodPlay reports, on the main thread, the events the SDK sends for a
// started stream: 2013 (prepared) then 2004 (playing). complete() reports a progress event (2005,
// EVT_PLAY_PROGRESS_MS = EVT_PLAY_DURATION_MS) and 2006 (ended), as the end of the stream does.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView view;
    private android.view.Surface surface;
    private boolean loop;
    private int renderMode;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {}

    public void setLoop(boolean loop) { this.loop = loop; }
    public void setRenderMode(int mode) { renderMode = mode; }
    public void setConfig(TXVodPlayConfig config) { this.config = config; }
    public void setVodListener(ITXVodPlayListener listener) { this.listener = listener; }
    public void setPlayerView(TXCloudVideoView view) { this.view = view; }
    /** Renders to this surface instead of the view (null: none); nothing is rendered here. */
    public void setSurface(android.view.Surface surface) { this.surface = surface; }

    public int startVodPlay(String url) {
        this.url = url;
        playing = true;
        main.post(() -> event(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle()));
        main.post(() -> event(PLAY_EVT_PLAY_BEGIN, new Bundle()));
        return 0;
    }

    public void pause() { playing = false; }
    public void resume() { if (url != null) playing = true; }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public boolean isPlaying() { return playing; }
    public String getUrl() { return url; }

    /** The stream reaches its end (what the decoder reports at the last frame). */
    public void complete(int durationMs) {
        Bundle progress = new Bundle();
        progress.putInt("EVT_PLAY_PROGRESS_MS", durationMs);
        progress.putInt("EVT_PLAY_DURATION_MS", durationMs);
        event(PLAY_EVT_PLAY_PROGRESS, progress);
        if (!loop) playing = false;
        event(PLAY_EVT_PLAY_END, new Bundle());
    }

    private void event(int id, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, id, param);
    }
}
