/*
 * Settles a POST promise with the response body, first caching a non-null body under the caller's
 * original url when cache is true.
 */
package com.evbelor.rnbridge.common.net

import app.dispatch.Logger
import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.FlowCollector

class PostResultCollector(private val cache: Boolean, private val key: String, private val promise: Promise) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null body is still resolved but is not cached.
        if (value != null && cache){
            Logger.cacheFile.saveString(key, value)
        }
        promise.resolve(value)
    }
}
