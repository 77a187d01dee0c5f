/*
 * Prepares the mobile config at startup. It marks ConfigManager not ready, opens its store, and
 * passes the cached config result and version to their handlers. It then launches configInit on
 * GlobalScope with a supplier that reads the bundled config.json asset, and registers the config
 * scheme handler. initialize does not wait for the coroutine, and readAssetsFile returns an empty
 * string if reading fails.
 */
package com.evbelor.initialize

import android.content.Context
import app.basic.cache.BasicDataStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.config.ConfigLoadedHandler
import app.config.ConfigManager
import app.config.JsonConfigParser
import app.config.configInit
import app.config.SchemeQueryHandler
import app.router.SchemeRouter
import java.io.BufferedReader
import java.io.InputStreamReader

object ConfigModuleInit {
    fun initialize(context: Context) {
        ConfigManager.ready = false
        ConfigManager.dataStore = BasicDataStore(context, "mobileConfig_db")
        ConfigManager.dataStore.readString("configResult", null, JsonConfigParser)
        ConfigManager.dataStore.readString("configVersion", null, ConfigLoadedHandler)
        GlobalScope.launch {
            configInit { readAssetsFile(context, "config.json") }
        }
        SchemeRouter.register("config", SchemeQueryHandler)
    }

    private fun readAssetsFile(context: Context, fileName: String): String {
        try {
            var result = ""
            val inputStream = context.assets.open(fileName)
            BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                var line: String?
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    // readLine strips line endings, so lines are joined with no separator.
                    result += line
                }
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
