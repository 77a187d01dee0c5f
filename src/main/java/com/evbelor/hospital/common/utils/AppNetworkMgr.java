/*
 * Static lookups of the device's network state through the system connectivity and Wi-Fi services,
 * plus the IP address from utilcode's NetworkUtils. Nothing is cached, so each call reads the
 * state at that moment.
 */
package com.evbelor.hospital.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.NetworkUtils;

/** The device's network: type name, Wi-Fi connection and IP address. */
public final class AppNetworkMgr {
    private AppNetworkMgr() {
    }

    public static String getNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // "none" covers both a missing connectivity service and an active network that is not
        // connected; otherwise the platform's type name is returned, such as "WIFI" or "MOBILE".
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }

    public static WifiInfo getWifiConnectionInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo();
    }

    public static String getIpAddress() {
        // The true argument asks NetworkUtils for an IPv4 address.
        return NetworkUtils.getIPAddress(true);
    }
}
