/*
 * Throttles upload progress reports per message uuid and forwards them to the client's
 * FileUploadProgressCallback. A sender must be registered with addProgressSender first; reports
 * for an unregistered uuid are dropped. Each ProgressSender forwards at most one update per 100
 * ms, except a report of 100 or more. Reaching exactly 100 unregisters the uuid.
 */
package com.evbelor.im.business.internal.tfsupload;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.FileUploadProgressCallback;
import com.evbelor.im.business.internal.common.Singleton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoProgressManager {

    private static Singleton<VideoProgressManager> singleton = new Singleton<VideoProgressManager>() {
        @Override
        public VideoProgressManager create() {
            return new VideoProgressManager();
        }
    };

    /**
     * Keyed by message uuid. A ConcurrentHashMap tolerates registration, removal and reports from
     * several threads.
     */
    private Map<String, ProgressSender> callbackMap = new ConcurrentHashMap<>();

    private void doFireProgress(String uuid, int progress) {
        FileUploadProgressCallback callback=ConsultImClient.get().getFileUploadProgressCallback();
        if (callback!=null){
            callback.onProgress(uuid,progress);
        }
    }

    public static VideoProgressManager get() {
        return singleton.get();
    }

    /**
     * An existing sender is kept, so its last fire time is not reset.
     */
    public void addProgressSender(String uuid) {
        if (!callbackMap.containsKey(uuid)) {
            callbackMap.put(uuid, new ProgressSender());
        }
    }

    public void fireProgress(String uuid, int progress) {
        fireProgress(uuid, progress, false);
    }

    public void removeProgressSender(String uuid) {
        callbackMap.remove(uuid);
    }

    public void stop(String uuid) {
        callbackMap.remove(uuid);
    }

    /**
     * force lets a zero or negative progress past the first check in ProgressSender, but that
     * value is still subject to the 100 ms throttle.
     */
    public void fireProgress(String uuid, int progress, boolean force) {
        final ProgressSender sender = callbackMap.get(uuid);
        if (null != sender) {
            sender.fireProgress(uuid, progress, force);
        }
    }

    public class ProgressSender {
        long lastFireTime;
        /**
         * Minimum gap between forwarded reports, in milliseconds.
         */
        long FIRE_PERIOD_TIME=100;

        private ProgressSender() {
        }

        private boolean isTimeOver() {
            return System.currentTimeMillis() - this.lastFireTime >= FIRE_PERIOD_TIME;
        }

        public void fireProgress(String uuid, int progress) {
            fireProgress(uuid, progress, false);
        }

        /**
         * lastFireTime starts at 0, so the first positive report goes out at once. For example, 30
         * at t=0 is sent, 40 at t=50 is dropped, and 45 at t=120 is sent. Any value of 100 or more
         * skips the throttle, but only exactly 100 unregisters the uuid.
         */
        public void fireProgress(String uuid, int progress, boolean force) {
            if (progress <= 0 && !force) {
                return;
            }
            if (progress < 100 && !isTimeOver()) {
                return;
            }
            lastFireTime = System.currentTimeMillis();
            //移除动作要在doFireProgress()之前
            if (progress == 100) {
                // With the sender gone, later reports for this uuid, including any triggered from
                // inside the callback, are dropped until addProgressSender runs again.
                callbackMap.remove(uuid);
            }
            doFireProgress(uuid, progress);
        }
    }
}
