package com.evbelor.rnbridge.msglist

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The IM last-message native module ModulePackage(1) registers for the pages (JS name RNIMLastMessageModule). */
class RNIMLastMessageModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "RNIMLastMessageModule"
}
