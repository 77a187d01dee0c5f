/*
 * Runs on a worker thread to read the bundled plugin profile asset as a JSON array and persist
 * each valid plugin entry. It turns each array element into a PluginInformation and passes it to
 * PluginHelper.savePluginInfo, which writes it only when it is newer than what is already stored.
 */
package com.evbelor.reactnative.common.plugin

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray

class ParseLocalPlugin(val context: Context) : Runnable {

    companion object {
        const val RN_COMMON_PLUGIN_INFO = ".rncommonpluginconfig"
    }

    private fun loadAndParseData() {
        val pluginJsonList = loadLocalFile()
        // This only matches an asset that is literally empty, because read failures produce "[]",
        // which parses to zero iterations.
        if (pluginJsonList == "") {
            return
        }
        val jsonArray: JSONArray
        try {
            jsonArray = JSONArray(pluginJsonList)
            for (index in 0 until jsonArray.length()) {
                // Each element is taken as text and handed to Gson.
                val jsonObject = jsonArray.getString(index)
                val pluginInformation = PluginInformation.deserialize(jsonObject)
                if (pluginInformation != null) {
                    PluginHelper.savePluginInfo(context, pluginInformation)
                }
            }
        } catch (e: Exception) {
            // A malformed element stops the loop at that point, but entries saved before it remain
            // stored.
            e.printStackTrace()
        }
    }

    // Reads the bundled plugin profile; falls back to an empty list on any error
    private fun loadLocalFile(): String {
        var bufferedReader: BufferedReader? = null
        try {
            val resources = context.resources
            val inputStreamReader = InputStreamReader(resources.assets.open(RNPluginFieldKey.JSON_FILE))
            bufferedReader = BufferedReader(inputStreamReader)
            return bufferedReader.use {
                it.readText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // This is reached only after an exception, for example when the asset is missing.
        return "[]"
    }

    override fun run() {
        loadAndParseData()
    }

}
