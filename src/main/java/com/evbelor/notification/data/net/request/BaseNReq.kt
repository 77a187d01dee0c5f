/*
 * Base class for request bodies. It carries fixed app, role and client identifiers, plus the
 * current operator number, which is read once when each instance is built.
 */
package com.evbelor.notification.data.net.request

import app.auth.TokenHolder
import app.session.SessionManager

open class BaseNReq {

    private val appId: String = "1"
    private val roleType: String = "USER"
    private val clientType: String = "00"

    var appType: String = "ANDROID"

    private var userId = SessionManager.run { TokenHolder.currentOperatorNo() }
}
