/*
 * Parses the upload response and resolves the promise with its "result" value.
 */
package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class UploadResultCollector(private val promise: Promise) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val fileNo = JSONObject(value).optString("result", null)
        // orEmpty turns the null default from optString into an empty string, so a missing or
        // empty result rejects with the raw response in the message.
        if (fileNo.orEmpty().isNotEmpty()) {
            promise.resolve(fileNo)
        } else {
            promise.reject("upload error", "未返回fileKey "+value)
        }
    }
}
