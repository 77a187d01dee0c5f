/*
 * Supplies the user id, the token and the keys of the user-change broadcast, and is found through
 * ChatBridgeProvider.xmppUserBridge.
 */
package com.evbelor.im.core.config

interface IXmppUserBridge : IChatBridge {

    /**
     * 获取当前用户的 UserId
     */
    fun getUserId(): Long


    val extraNewUserKey: String

    val extraOldUserKey: String

    val userChangeAction: String

    /**
     * 获取当前用户的 userToken
     */
    fun getUserToken(): String
}
