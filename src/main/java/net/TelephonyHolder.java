package net;

import android.net.ConnectivityManager;

/**
 * The one ConnectivityManager the card-pay screens share, made on first use.
 */
public final class TelephonyHolder {
    public static ConnectivityManager connectivityManager;

    private TelephonyHolder() {
    }
}
