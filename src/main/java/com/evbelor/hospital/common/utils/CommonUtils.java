/*
 * Holds the process-wide application context and builds AppInfo snapshots from device, network and
 * build constants. init must run before getAppInfo, because the network and carrier lookups read
 * sAppContext. Each getAppInfo call queries every source again and returns a new object.
 */
package com.evbelor.hospital.common.utils;

import android.app.Activity;
import android.content.Context;

import app.constants.Constants;

public class CommonUtils {

    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    public static Activity topActivity ;

    public static AppInfo getAppInfo() {
        AppInfo appInfo = new AppInfo();
        appInfo.setDeviceName(DeviceUtil.getDeviceName());
        appInfo.setDeviceDesc(DeviceUtil.getTem_Model());
        appInfo.setSystemLanguage(DeviceUtil.getSystemLanguage());
        appInfo.setSystemVersion(DeviceUtil.getSystemVersion());
        // Concatenating with "" turns the long into its decimal text, so a build number of 42
        // becomes "42".
        appInfo.setAppVersion("" + getVersion());
        appInfo.setNetworkType(AppNetworkMgr.getNetworkTypeName(sAppContext));
        // getWifiConnectionInfo is dereferenced directly, so a null result would throw here.
        appInfo.setWifiName(AppNetworkMgr.getWifiConnectionInfo(sAppContext).getBSSID());
        appInfo.setCarrier(DeviceUtil.getNetworkOperatorName(sAppContext));
        appInfo.setRooted(DeviceUtil.isDeviceRooted());
        appInfo.setDeviceBrand(DeviceUtil.getDeviceBrand());
        appInfo.setDeviceId(DeviceUtil.getDeviceId());
        appInfo.setAppId(Constants.appId);
        appInfo.setVersion(CommonUtils.getVersion() + "");
        return appInfo;
    }

    public static long getVersion() {

        // The build number's int value is widened to long; any fraction would be cut off by
        // intValue.
        return Constants.buildNumber.intValue();
    }

    public static void init(Context context) {
        // Only the first call stores a context, and later calls are ignored. Keeping the
        // application context avoids holding on to a shorter-lived one.
        if (sAppContext == null)
            sAppContext = context.getApplicationContext();
    }


}
