/*
 * Describes one plugin screen to open: plugin id, module id, component name and optional Bundle
 * params, plus a bundle path and version that stay null until setBundlePathAndVersion resolves
 * them. The short constructor fixes moduleId to "index" and isEventFlag to true, so such instances
 * take the branch that prefers a bundle file under the given storage path. getAnimationType reads
 * an integer out of params.
 */
package com.evbelor.reactnative.common.model

import android.os.Bundle
import com.evbelor.reactnative.common.util.RNLogger
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.reactnative.common.util.ReactUtils
import java.io.File
import java.io.Serializable

class PluginInfo : Serializable {
    val pluginId: String
    val moduleId: String
    val componentName: String
    val params: Bundle?
    private val unpack:Boolean
    val isEventFlag: Boolean

    /**
     * Written only by setBundlePathAndVersion, which stores the passed value as is, null included.
     */
    var bundleVersion: Long? = null
        private set
    /**
     * Either the storage path or the assets prefix plus the pluginId/moduleId.jsbundle path.
     */
    var bundlePath: String? = null
        private set

    constructor(
        pluginId: String, moduleId: String,
        componentName: String, params: Bundle?, unpack: Boolean,isEventFlag: Boolean) {
        this.pluginId = pluginId
        this.moduleId = moduleId
        this.componentName = componentName
        this.params = params
        this.unpack = unpack
        this.isEventFlag = isEventFlag
    }

    constructor(pluginId: String, componentName: String, params: Bundle?) {
        this.pluginId = pluginId
        this.moduleId = "index"
        this.componentName = componentName
        this.params = params
        this.unpack = false
        this.isEventFlag = true
    }

    val isUnpacking: Boolean get() = !unpack

    // An unparsable first version counts as lower; an unparsable second version counts as lower than the first
    private fun compareVersion(version1: String, version2: String): Boolean {
        val v1 = try {
            version1.toLong()
        } catch (e: Exception) {
            RNLogger.e( e.toString())
            return false
        }
        return try {
            val v2 = version2.toLong()
            v1 >= v2
        } catch (e: Exception) {
            RNLogger.e( e.toString())
            true
        }
    }

    /**
     * Example: pluginId "shop" and moduleId "index" give "shop/index.jsbundle" where
     * File.separator is "/".
     */
    private fun getAssetsFilePath(): String  {
        return "$pluginId${File.separator}$moduleId.jsbundle"
    }


    /**
     * Absent params, a missing key or a non-numeric value all fall back to 0, because the failing
     * !! or toInt is caught.
     */
    fun getAnimationType(): Int {
        if (params != null) {
            try {
                val animationType = params!!.getString(ReactConst.ANIMATION_TYPE)
                return animationType!!.toInt()
            } catch (e: Exception) {
            }
        }
        return 0
    }

    /**
     * sdPath is concatenated without a separator, so it must end with one: "/sdcard/rn/" with
     * moduleId "index" checks "/sdcard/rn/index.jsbundle". With isEventFlag false the storage path
     * is never checked.
     */
    fun setBundlePathAndVersion(sdPath: String, bundleVersion:Long?) {
        if (!isEventFlag) {
            this.bundlePath = ReactConst.RN_ASSETS_PREFIX+getAssetsFilePath()
            this.bundleVersion = bundleVersion
        } else {
            val sdBundlePath = sdPath + moduleId + ".jsbundle"
            if (!ReactUtils.checkSDCardFileExist(sdBundlePath)) {// sdcard中无jsbunlde 不使用本地
                // 使用assets中的jsbundle
                this.bundlePath = ReactConst.RN_ASSETS_PREFIX + getAssetsFilePath()
            } else {
                this.bundlePath = sdBundlePath
            }
            this.bundleVersion = bundleVersion;
        }
    }


    override fun toString(): String {
        return "PlugModuleInfo{" +
                "pluginId='" + pluginId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", componentName='" + componentName + '\'' +
                ", params=" + params +
                ", unpack='" + unpack + '\'' +
                ", eventFlag=" + isEventFlag +
                ", bundleVersion='" + bundleVersion + '\'' +
                ", bundlePath='" + bundlePath + '\'' +
                '}'
    }

}
