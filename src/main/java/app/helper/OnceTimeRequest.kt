/*
 * Asks the server for its time, posting an empty JSON object as the request body.
 */
package app.helper

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

suspend fun onceTimeRequest() = ApiRepository.api.getServerTime(
    RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        JSONObject().toString()
    )
)
