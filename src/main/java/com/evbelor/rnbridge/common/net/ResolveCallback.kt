/*
 * Adapts a promise into a plain string callback that resolves it with its argument.
 */
package com.evbelor.rnbridge.common.net

import com.facebook.react.bridge.Promise

class ResolveCallback(private val promise: Promise) : (String) -> Unit {
    override fun invoke(value: String) {
        promise.resolve(value)
    }
}
