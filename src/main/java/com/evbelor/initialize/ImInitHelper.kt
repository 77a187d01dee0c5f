package com.evbelor.initialize

import android.content.Context
import app.log.AppLogger

/**
 * The IM client's start-up, called by MainApplication. Its IM work (log sinks, ConsultImManager)
 * comes with the IM issue.
 */
object ImInitHelper {

    fun init(context: Context) {
    }

    /** Log sink of the IM core (called from app.dispatch.SdkBridge). */
    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        AppLogger.log(AppLogger.LogCategory.FILE, tag, msg, null)
    }
}
