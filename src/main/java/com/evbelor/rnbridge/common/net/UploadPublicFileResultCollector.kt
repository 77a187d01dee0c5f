/*
 * Parses the upload response as JSON and resolves the promise with its "result" string, which
 * optString returns as an empty string when the field is missing.
 */
package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class UploadPublicFileResultCollector(private val promise: Promise) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val url = JSONObject(value).optString("result")
        promise.resolve(url)
    }
}
