/*
 * Resolves a PUT promise with whatever body the request returned, null included.
 */
package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.FlowCollector

class PutResultCollector(private val promise: Promise) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        promise.resolve(value)
    }
}
