/*
 * Callback for a request: either an error message or a typed result.
 */
package com.evbelor.reactnative.common.network

interface RequestListener<T> {
    fun onError(errorLog: String)
    fun onSuccess(result: T)
}
