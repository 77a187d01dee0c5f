// Stand-in for the RTC SDK's TRTCCloud (com.tencent.liteav LiteAVSDK, a native engine not rebuilt):
// no camera, microphone or network. It keeps the room state and answers through the listener on the
// main thread as the engine does: enterRoom -> onEnterRoom(elapsed ms), exitRoom -> onExitRoom(0).
// A remote user (the doctor) is made to enter or leave by remoteUserEnter / remoteUserLeave.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private boolean localAudio;
    private TXCloudVideoView localView;
    private boolean frontCamera;
    private final Map<String, TXCloudVideoView> remoteViews = new LinkedHashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) { this.listener = listener; }

    public void startLocalAudio() { localAudio = true; }

    public void stopLocalAudio() { localAudio = false; }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        this.localView = view;
    }

    public void stopLocalPreview() { localView = null; }

    public void switchCamera() { frontCamera = !frontCamera; }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) { encParam = param; }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        room = params;
        main.post(() -> { if (listener != null) listener.onEnterRoom(1); });
    }

    public void exitRoom() {
        boolean wasIn = room != null;
        room = null;
        remoteViews.clear();
        if (wasIn) main.post(() -> { if (listener != null) listener.onExitRoom(0); });
    }

    public void startRemoteView(String userId, TXCloudVideoView view) { remoteViews.put(userId, view); }

    public void stopRemoteView(String userId) { remoteViews.remove(userId); }

    /** A remote user enters the room and opens video (what the doctor's side makes the engine report). */
    public void remoteUserEnter(String userId) {
        if (listener == null || room == null) return;
        listener.onRemoteUserEnterRoom(userId);
        listener.onUserVideoAvailable(userId, true);
    }

    /** A remote user leaves the room with the given reason (0 = hung up). */
    public void remoteUserLeave(String userId, int reason) {
        remoteViews.remove(userId);
        if (listener != null) listener.onRemoteUserLeaveRoom(userId, reason);
    }

    public TRTCCloudDef.TRTCParams getRoom() { return room; }
    public boolean isLocalAudioOn() { return localAudio; }
    public TXCloudVideoView getLocalView() { return localView; }
    public Map<String, TXCloudVideoView> getRemoteViews() { return remoteViews; }
}
