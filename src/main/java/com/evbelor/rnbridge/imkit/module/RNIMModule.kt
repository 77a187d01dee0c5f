package com.evbelor.rnbridge.imkit.module

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The IM native module ModulePackage(1) registers for the pages (JS name RNIMModule). */
class RNIMModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "RNIMModule"
}
