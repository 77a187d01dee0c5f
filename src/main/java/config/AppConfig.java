package config;

import android.util.Log;

/** The pay SDK's log switch (DeviceInfo.initCommonParams turns it on) and its log call. */
public final class AppConfig {
    public static boolean enabled;

    private AppConfig() {
    }

    public static void log(String tag, int level, String message) {
        if (enabled) {
            Log.println(level, tag, String.valueOf(message));
        }
    }
}
