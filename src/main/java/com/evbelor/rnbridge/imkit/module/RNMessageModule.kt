package com.evbelor.rnbridge.imkit.module

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import functions.Lambda1

/** The IM message native module (JS name RNMessageModule); its consumers hand values and errors to a handler. */
class RNMessageModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "RNMessageModule"

    companion object {
        @JvmStatic
        fun dispatchValue(handler: Lambda1<Any?, *>, value: Any?) {
            handler.invoke(value)
        }

        @JvmStatic
        fun dispatchError(handler: Lambda1<Any?, *>, error: Any?) {
            handler.invoke(error)
        }
    }
}
