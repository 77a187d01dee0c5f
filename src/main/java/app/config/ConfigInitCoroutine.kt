/*
 * Loads the bundled config text into ConfigManager's fallback: "version" becomes defaultVersion,
 * and each list entry maps configKey to configValue in fallbackJson.
 */
package app.config

import org.json.JSONObject

 internal suspend fun configInit(configSource: () -> String?) {
    val configString = configSource.invoke()
    // A missing or unreadable asset arrives as "": no fallback then.
    if (configString.isNullOrEmpty()) return
    val jsonObject = JSONObject(configString)
    ConfigManager.defaultVersion = jsonObject.optInt("version", 0).toString()
    // Set before the list check, so text without "list" still leaves an empty, non-null
    // fallbackJson.
    ConfigManager.fallbackJson = JSONObject()
    val list = jsonObject.optJSONArray("list")
    list ?: return
    for (i in 0 until list.length()) {
        val item = list.optJSONObject(i)
        ConfigManager.fallbackJson!!.put(item.optString("configKey"), item.optString("configValue"))
    }
}
