package com.evbelor.im.business.plugin.impl

import com.evbelor.im.core.config.IXmppUserBridge

/**
 * Uses the same id and token source as UserInfoProviderImpl, so the XMPP and consult layers share
 * one identity.
 */
class XmppUserBridgeImpl : IXmppUserBridge {

    override fun getUserId(): Long {
        // 0 and "" while no user is logged in, which LoginUserWrapper.isUserLogin reads as logged out.
        return LoginUserManager.INSTANCE.getUserId()?.toLong() ?: 0L
    }

    override fun getUserToken(): String {
        return LoginUserManager.INSTANCE.getToken() ?: ""
    }

    override val userChangeAction: String
        get() = ""
    override val extraNewUserKey: String
        get() = ""
    override val extraOldUserKey: String
        get() = ""

}
