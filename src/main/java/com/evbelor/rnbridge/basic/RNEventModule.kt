/*
 * Base for React Native modules that emit events: it counts JS subscriptions so that subclasses
 * can check hasListener() before they emit.
 */
package com.evbelor.rnbridge.basic

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

abstract class RNEventModule constructor(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    private var listenerCount = 0

     open fun addListener(eventType: String) {
        ++listenerCount
    }

    fun hasListener() = listenerCount > 0

    open fun removeListeners(count: Int) {
        listenerCount -= count
    }
}
