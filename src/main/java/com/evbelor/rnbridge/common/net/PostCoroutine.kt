package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.catch
import network.RequestCoroutine
import org.json.JSONObject
import requestflow.withFlow
import pelladex.store.w
import ve.n0_2

suspend fun postCoroutine(url: String, data: JSONObject, headers: JSONObject, promise: Promise, cache: Boolean) {
    // The request goes out without the "api/" prefix; the cache key keeps the original url
    var uri = url
    if (uri.startsWith("api/")) {
        // Four characters is the length of "api/", so "api/user" becomes "user".
        uri=uri.substring(4)
    }
    // Upstream failures reject the promise and end the flow without calling the collector.
    RequestCoroutine(uri, "POST", data, headers, null).withFlow().w(n0_2.b_3)
            .catch { e ->
                promise.reject(e)
                e.printStackTrace()
            }
            .collect(PostResultCollector(cache, url, promise))
}
