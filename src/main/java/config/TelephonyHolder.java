package config;

import android.telephony.TelephonyManager;

/** The telephony service the pay SDK's common parameters read, looked up once. */
public final class TelephonyHolder {
    public static volatile TelephonyManager telephonyManager;

    private TelephonyHolder() {
    }
}
