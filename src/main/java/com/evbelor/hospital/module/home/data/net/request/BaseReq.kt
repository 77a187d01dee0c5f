/*
 * Common request base whose identifying fields are filled once, when each request object is
 * constructed.
 */
package com.evbelor.hospital.module.home.data.net.request

import app.auth.TokenHolder
import app.constants.Constants
import java.util.UUID

open class BaseReq {
    /**
     * Each instance draws a fresh random UUID, so every request object carries its own trace id.
     */
    private val traceLogId = UUID.randomUUID().toString()
    private val appId = Constants.appId
    private val roleType = "USER"
    private val clientType = "00"
    var appType = "ANDROID"
    private val appVersion = "1.42.1"
    private val version: Int? = Constants.versionCode
    private var userId = TokenHolder.currentOperatorNo()
}
