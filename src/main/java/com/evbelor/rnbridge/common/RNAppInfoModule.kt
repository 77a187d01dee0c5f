package com.evbelor.rnbridge.common

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

import config.ConfigHolder

/**
 *
 * @Description   APP环境信息
 */
class RNAppInfoModule constructor(context: ReactApplicationContext?) :
    ReactContextBaseJavaModule(context) {

    override fun getName() = "RNAppInfoModule"

    fun getAppId(): String? {
        return ConfigHolder.mRNBridgeConfig.appid
    }

    /**
     * Returns this app's label, or an empty string when the package info or its label is
     * unavailable.
     */
    fun getAppName(): String {
        var applicationName = ""
        val packageName: String = Utils.getApp().packageName
        if (!StringUtils.isSpace(packageName)) {
            val packageManager: PackageManager = Utils.getApp().packageManager
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = packageManager.getPackageInfo(
                    packageName,
                    0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // packageInfo stays null after NameNotFoundException, so the chain falls back to an
            // empty string.
            applicationName =
                packageInfo?.applicationInfo?.loadLabel(packageManager)?.toString() ?: ""
        }
        return applicationName

    }

    fun getAppVersion(): String {
        return AppUtils.getAppVersionName()
    }

    fun getBuildNumber(): Int {
        return AppUtils.getAppVersionCode()
    }

    fun getBundleId(): String {
        return Utils.getApp().packageName
    }

    /**
     * React Native reads these as module constants, so JS sees fixed values rather than live
     * lookups.
     */
    override fun getConstants(): MutableMap<String, Any?> {
        val data =
            HashMap<String, Any?>()
        data["bundleId"] = getBundleId()
        data["appVersion"] = getAppVersion()
        data["buildNumber"] = getBuildNumber()
        data["appName"] = getAppName()
        // appId may be null; the map allows null values.
        data["appId"] = getAppId()

        return data
    }
}
