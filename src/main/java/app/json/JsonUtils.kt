@file:JvmName("JsonUtils")

package app.json

import com.google.gson.Gson

/**
 * A single shared Gson instance, which can be reused across threads.
 */
@JvmField
val gson = Gson()

fun Any.toJson(): String {
    return gson.toJson(this) ?: ""
}
