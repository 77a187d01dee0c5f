package com.evbelor.rnbridge.imkit.module

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/** The user-info native module ModulePackage(1) registers for the pages (JS name RNUserInfoModule). */
class RNUserInfoModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "RNUserInfoModule"
}
