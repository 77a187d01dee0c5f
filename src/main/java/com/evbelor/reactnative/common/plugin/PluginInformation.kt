/*
 * Describes one plugin entry and is filled by Gson from profile JSON. It derives on-disk locations
 * laid out as basicDir/pluginId/pluginVersion/, with the downloaded file placed under a packets
 * subfolder. The shared basicDir is set by PluginHelper.initPlugin, and every path built before
 * then uses whatever value it holds.
 */
package com.evbelor.reactnative.common.plugin

import com.google.gson.Gson
import java.io.File
import java.io.Serializable

@Suppress("unused")
class PluginInformation : Serializable {

    var pluginId: String? = null
    var pluginFile: String? = null
    var pluginFileMD5: String? = null
    var unpack = false
    var minAppVersion: Long = 0L
    var maxAppVersion: Long = 0L
    var pluginVersion: Long = 0L
    var appId: Long = 0

    private fun getFileName(): String {
        return StringBuilder("packets").apply {
            append(File.separator)
            val fileUrl = pluginFile
            append(
                if (fileUrl != null) {
                    val index = fileUrl.indexOf("/", 6)
                    if (index < 0) {
                        fileUrl
                    } else {
                        fileUrl.substring(index)
                    }
                } else {
                    null
                }
            )
        }.toString()
    }

    val filePath: String get() {
        // For example, basicDir "/d", id "p" and version 3 give "/d/p/3/".
        return "$basicDir${File.separator}${pluginId}${File.separator}${pluginVersion}${File.separator}"
    }

    val fullFilePath: String get() {
        return "${filePath}${getFileName()}"
    }

    override fun toString(): String {
        // Gson serializes only backing fields, so the computed filePath and fullFilePath are not
        // included.
        return Gson().toJson(this)
    }

    companion object {

        var basicDir: String? = null

        fun deserialize(jsonObject: String?): PluginInformation? {
            if (jsonObject != null) {
                // Malformed JSON makes Gson throw, and ParseLocalPlugin catches that.
                val pluginInformation = Gson().fromJson(jsonObject, PluginInformation::class.java)
                if (pluginInformation != null) {
                    return pluginInformation
                }
            }
            return null
        }

        fun getPluginPath(pluginId: String, version: Long): String {
            // Uses the same layout as filePath, but for any version, not just this entry's own.
            return "${basicDir}${File.separator}${pluginId}${File.separator}${version}${File.separator}"
        }
    }
}
