/*
 * SchemeUtils holds helpers for scheme handling: one appends the session token to web URLs, one
 * reads a task's JSON params, and one flattens a JSON object into an ordered string map.
 */
package app.scheme3

import app.auth.TokenHolder
import com.google.gson.Gson
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

object SchemeUtils {
  val GSON = Gson()

  fun appendToken(url: String?): String {
    var url = url
    if (url == null) {
      return ""
    }
    // The match is case-sensitive, and non-web strings are returned unchanged.
    if (url.startsWith("http", false)) {
      url =
        if (url.indexOf("?") > 0) {
          url + "&X-MOBILE-Token=" + TokenHolder.currentSessionKey()
        } else {
          url + "?X-MOBILE-Token=" + TokenHolder.currentSessionKey()
        }
    }
    return url
  }

  fun getParams(schemeTask: SchemeTask): String {
    val uri = schemeTask.uri
    val rawParams = uri?.getQueryParameter("params")
    // A task without a params query yields "{}", which parses to an empty object.
    return rawParams ?: "{}"
  }

  fun jsonToMap(json: JSONObject?): LinkedHashMap<String, String>? {
    if (json == null) {
      return null
    }
    val keys = json.keys()
    val result = LinkedHashMap<String, String>()
    while (keys.hasNext()) {
      val key = keys.next()
      // Nested objects and arrays are stored as their JSON text.
      result[key] = json[key]?.toString() ?: ""
    }
    return result
  }
}
