package app.helper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Posts an empty JSON object, "{}", as the request body.
 */
suspend fun onceTimeRequest() = ApiRepository.api.getServerTime(
    RequestBody.create(
        "application/json; charset=utf-8".toMediaTypeOrNull(),
        JSONObject().toString()
    )
)
