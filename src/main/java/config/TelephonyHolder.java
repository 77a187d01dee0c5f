package config;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/** The system services the pay SDK looks up once and keeps. */
public final class TelephonyHolder {
    public static volatile TelephonyManager telephonyManager;
    public static volatile ConnectivityManager connectivityManager;

    private TelephonyHolder() {
    }
}
