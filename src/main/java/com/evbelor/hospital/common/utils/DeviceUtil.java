/*
 * Static reads of Build fields, the default locale, the carrier name, and utilcode's DeviceUtils
 * for root and the Android ID, plus one method that pins an activity's font scale. Each value is
 * read fresh on every call.
 */
package com.evbelor.hospital.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.Locale;

/** Device facts the app reports (name, model, system, carrier, root) and its fixed display scale. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getTem_Model() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service the carrier name is an empty string rather than null.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static boolean isDeviceRooted() {
        return DeviceUtils.isDeviceRooted();
    }

    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }

    /** Keeps the app's sizes at the default font scale, whatever the system setting. */
    public static void setDefaultDisplay(Activity activity) {
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        // The configuration is written only when the scale differs. For example, a system font
        // scale of 1.3 is reset to 1.0 and the resources are updated with the current display
        // metrics; at 1.0 nothing happens.
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
