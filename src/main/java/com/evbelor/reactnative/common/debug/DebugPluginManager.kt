/*
 * Loads the records from the app's files directory into a map keyed by plugin id that keeps
 * insertion order. Lookups are answered from that map, and save rewrites the whole file.
 * initialize must run first: until then the map is empty and save does nothing.
 */
package com.evbelor.reactnative.common.debug

import android.content.Context
import com.evbelor.reactnative.common.debug.datastore.RNDebugModule
import com.evbelor.reactnative.common.plugin.PluginInformation
import java.io.File

/**
 * The RN plugins under debugging (plugin id, debug host ip:port, debug on/off), kept in a file of
 * RNDebugModule records; plugins that were downloaded show here with their version.
 */
object DebugPluginManager {

    private val plugins = LinkedHashMap<String, RNDebugModel>()
    private var store: File? = null

    fun initialize(context: Context) {
        store = File(context.filesDir, "rn_debug_plugins")
        plugins.clear()
        // The records are length-delimited protobuf messages read one after another.
        // parseDelimitedFrom returns null at the end of the stream, which ends the loop. A later
        // record with the same id replaces an earlier one.
        store!!.takeIf { it.exists() }?.inputStream()?.use { input ->
            while (true) {
                val record = RNDebugModule.parseDelimitedFrom(input) ?: break
                plugins[record.pluginId] = RNDebugModel(record.pluginId, record.ipPort, record.isDebug)
            }
        }
    }

    fun getPlugin(pluginId: String?): RNDebugModel? = pluginId?.let { plugins[it] }

    fun getDebugIp(pluginId: String?): String? = getPlugin(pluginId)?.ipPost

    fun getPlugins(): List<RNDebugModel> = plugins.values.toList()

    fun addDebugPlugin(model: RNDebugModel) {
        plugins[model.pluginId] = model
        save()
    }

    fun updateVersion(information: PluginInformation) {
        val pluginId = information.pluginId ?: return
        // A plugin not yet in the map is added with an empty host. save writes no version, so
        // versions live only in memory.
        plugins.getOrPut(pluginId) { RNDebugModel(pluginId, "") }.version = information.pluginVersion
    }

    fun save() {
        val file = store ?: return
        // outputStream truncates the file, so each save writes every plugin again in map order.
        file.outputStream().use { out ->
            plugins.values.forEach {
                RNDebugModule.newBuilder().setPluginId(it.pluginId).setIpPort(it.ipPost).setIsDebug(it.isDebug)
                    .build().writeDelimitedTo(out)
            }
        }
    }
}
