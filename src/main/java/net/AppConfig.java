package net;

import android.util.Log;

/**
 * The card-pay SDK's log switch and log call.
 */
public final class AppConfig {
    public static boolean enabled = true;

    private AppConfig() {
    }

    public static void log(String tag, int level, String msg) {
        if (enabled) {
            Log.println(level, tag, msg);
        }
    }
}
