/*
 * Shares one Gson instance for turning any value into JSON and parsing JSON into a given class,
 * and adds an Any.toJson() shortcut.
 */
package app.json

import com.google.gson.Gson

object JsonUtils {
    @JvmField
    val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String {
        return gson.toJson(any) ?: ""
    }

    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T {
        return gson.fromJson(json, clazz)
    }
}

fun Any.toJson(): String {
    return JsonUtils.toJson(this)
}
