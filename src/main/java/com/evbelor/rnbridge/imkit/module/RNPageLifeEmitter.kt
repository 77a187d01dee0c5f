package com.evbelor.rnbridge.imkit.module

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The page life-cycle emitter ModulePackage(1) registers for the pages (JS name RNPageLifeEmitter). */
class RNPageLifeEmitter(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "RNPageLifeEmitter"
}
