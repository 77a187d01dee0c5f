/*
 * Receives a result code, a message and optional JSON data, all with defaults.
 */
package app.router

import org.json.JSONObject

interface SchemeCallback {
    fun onResult(code: Int = 0, msg: String = "",data:JSONObject?=null)
}
