package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.catch
import network.RequestCoroutine
import org.json.JSONObject
import requestflow.withFlow
import pelladex.store.w
import ve.n0_2

suspend fun putCoroutine(url: String?, data: JSONObject,headers:JSONObject, promise: Promise) {
    // url must be non-null: the !! throws before the flow exists, so catch below never sees it.
    RequestCoroutine(url!!, "PUT", data,headers, null).withFlow().w(n0_2.b_3)
            .catch { e ->
                promise.reject(e)
                e.printStackTrace()
            }
            .collect(PutResultCollector(promise))
}
