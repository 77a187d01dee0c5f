package com.evbelor.rnbridge.msglist

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The message-list events emitter ModulePackage(1) registers for the pages (JS name RNMessageListEventsEmitter). */
class RNMessageListEventsEmitter(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "RNMessageListEventsEmitter"
}
