/*
 * Parses stored config JSON with Gson into ConfigManager.configJson, which getConfig reads before
 * the fallback; null content leaves the field unchanged.
 */
package app.config

import app.json.JsonUtils
import org.json.JSONObject

object JsonConfigParser : (String?) -> Unit {
    override fun invoke(content: String?) {
        content ?: return
        ConfigManager.configJson = JsonUtils.gson.fromJson(content, JSONObject::class.java)!!
    }
}
