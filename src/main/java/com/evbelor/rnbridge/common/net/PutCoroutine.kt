package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.requestCoroutine
import org.json.JSONObject

suspend fun putCoroutine(url: String?, data: JSONObject,headers:JSONObject, promise: Promise) {
    // A null url throws inside the flow, so the catch below rejects the promise.
    flow { emit(requestCoroutine(url!!, "PUT", data,headers)) }.flowOn(Dispatchers.IO)
            .catch { e ->
                promise.reject(e)
                e.printStackTrace()
            }
            .collect(PutResultCollector(promise))
}
