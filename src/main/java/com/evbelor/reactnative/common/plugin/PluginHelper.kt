/*
 * Manages plugin metadata kept in per-plugin shared preferences and compares it with the host
 * app's version code. initPlugin must run before the other calls: it starts a one-time parse of
 * the bundled profile for each new app version and sets the base directory used to build plugin
 * paths. The version checks read preferences through ALHReactNativeInit.initData's context.
 */
package com.evbelor.reactnative.common.plugin

import android.content.Context
import android.os.Build
import com.evbelor.reactnative.common.debug.DebugPluginManager
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.network.utils.SharePreferenceUtils
import com.evbelor.reactnative.common.plugin.ParseLocalPlugin.Companion.RN_COMMON_PLUGIN_INFO
import java.io.File

object PluginHelper {

    private fun getVersionCode(context: Context): Long {
        return try {
            with(context.packageManager.getPackageInfo(context.packageName, 0)) {
                // longVersionCode exists only from API 28. Older devices use the int versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    longVersionCode
                } else {
                    versionCode.toLong()
                }
            }
        } catch (ignore: Exception) {
            // If lookup fails, the version is treated as 0, so any saved version at or above 0
            // suppresses reparsing.
            0
        }
    }

    // Re-parses the bundled plugin config once per new app version
    private fun parseLocalPluginConfig(context: Context) {
        val preference = SharePreferenceUtils
        val savedAppVersion = preference.getPreference(context, RN_COMMON_PLUGIN_INFO)
            .getLong("appVersion", -1)
        val currentAppVersion = getVersionCode(context)
        // The -1 default makes the first launch always parse. The version is written right after
        // the thread starts, without waiting for it to finish, so later launches of the same
        // version skip parsing whatever the outcome.
        if (savedAppVersion < currentAppVersion) {
            Thread(ParseLocalPlugin(context)).start()
            preference.getPreference(context, RN_COMMON_PLUGIN_INFO).edit()
                .putLong("appVersion", currentAppVersion).apply()
        }
    }

    /**
     * This is true only when the plugin is newer than the stored version (0 if none) and the app
     * version lies within [min, max]. A max of 0 or less means there is no upper limit. For
     * example, stored 3, plugin 4, min 100, max 0, app 120 gives true. It needs a non-null
     * pluginId.
     */
    fun checkIsLastVersion(pluginInformation: PluginInformation): Boolean {
        if (ALHReactNativeInit.initData?.context != null) {
            val context = ALHReactNativeInit.initData?.context!!
            val savePluginVersion = SharePreferenceUtils.getLong(context, pluginInformation.pluginId!!, "biz_plugin_version", 0)
            val appVersion = getVersionCode(context)
            return pluginInformation.pluginVersion > savePluginVersion &&
                    pluginInformation.minAppVersion <= appVersion &&
                    (pluginInformation.maxAppVersion <= 0 || pluginInformation.maxAppVersion >= appVersion)
        }
        return false
    }

    /**
     * This is false both when no context is available and when the flag was never saved.
     */
    fun pluginIsPartial(pluginId: String): Boolean {
        val context = ALHReactNativeInit.initData?.context
        return if (context != null) {
            SharePreferenceUtils.getPreference(context, pluginId).getBoolean("biz_unpacking", false)
        } else {
            false
        }
    }

    /**
     * Returns -1 for a plugin never saved. It requires initData to be set.
     */
    fun getPluginVersion(pluginId: String): Long {
        return SharePreferenceUtils.getPreference(ALHReactNativeInit.initData!!.context, pluginId).getLong("biz_plugin_version", -1)
    }

    fun initPlugin(context: Context) {
        parseLocalPluginConfig(context)
        // getExternalFilesDir can return null when external storage is unavailable, leaving
        // basicDir unchanged.
        val fileDir = context.getExternalFilesDir("plugin")
        if (fileDir != null) {
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            PluginInformation.basicDir = fileDir.absolutePath
        }
    }

    /**
     * Because an unsaved plugin reads -1, a first entry with version 0 is still stored. Equal or
     * older versions are ignored entirely.
     */
    fun savePluginInfo(context: Context, pluginInformation: PluginInformation) {
        if (getPluginVersion(pluginInformation.pluginId!!) < pluginInformation.pluginVersion) {
            DebugPluginManager.updateVersion(pluginInformation)
            // The keys match the RNPluginFieldKey constants. The paths are computed from basicDir
            // at the time of writing.
            SharePreferenceUtils.edit(context, pluginInformation.pluginId).apply {
                putBoolean("biz_unpacking", pluginInformation.unpack)
                putString("biz_min_host_version", "${pluginInformation.minAppVersion}")
                putString("biz_max_host_version", "${pluginInformation.maxAppVersion}")
                putString("biz_file_md5", pluginInformation.pluginFileMD5)
                putString(
                    "biz_file_full_path",
                    pluginInformation.fullFilePath
                )
                putString("biz_file_path", pluginInformation.filePath)
                putLong("biz_plugin_version", pluginInformation.pluginVersion)
            }.apply()
        }
    }

}
