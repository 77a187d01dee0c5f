package com.huawei.hms.support.log;

import android.util.Log;

/**
 * Stand-in for the Huawei HMS base SDK's logger (com.huawei.hms.support.log.HMSLog, served only by
 * Huawei's own repository): writes to the Android log.
 */
public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
