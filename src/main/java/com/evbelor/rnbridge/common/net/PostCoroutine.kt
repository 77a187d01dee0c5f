/*
 * Sends a POST through requestCoroutine on the IO dispatcher and hands the body to
 * PostResultCollector, which settles the promise and may cache it. Any error thrown upstream
 * rejects the promise instead.
 */
package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.requestCoroutine
import org.json.JSONObject

suspend fun postCoroutine(url: String, data: JSONObject, headers: JSONObject, promise: Promise, cache: Boolean) {
    // The request goes out without the "api/" prefix; the cache key keeps the original url
    var uri = url
    // For example, "api/user/list" is requested as "user/list".
    if (uri.startsWith("api/")) {
        uri=uri.substring(4)
    }
    flow { emit(requestCoroutine(uri, "POST", data, headers)) }.flowOn(Dispatchers.IO)
            .catch { e ->
                promise.reject(e)
                e.printStackTrace()
            }
            .collect(PostResultCollector(cache, url, promise))
}
