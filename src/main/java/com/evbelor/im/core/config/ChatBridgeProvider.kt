/*
 * Holds a process-wide list of registered IChatBridge implementations and returns the first one of
 * each requested type. When no bridge of that type is registered, the lookup logs an error, asks
 * ImCore to stop the IM service and returns null. Callers must therefore handle null, and
 * registration must happen before use.
 */
package com.evbelor.im.core.config

import app.log.AppLogger

import com.evbelor.im.core.xmpp.ImCore

/**
 * 对外开放的相关配置
 */
class ChatBridgeProvider {

    companion object {
        @JvmStatic
        val INSTANCE: ChatBridgeProvider by lazy { ChatBridgeProvider() }
    }

    /**
     * Not synchronized, and duplicates are kept; each lookup returns the earliest registered
     * match.
     */
    private val mBridgeList = ArrayList<IChatBridge>()

    fun register(vararg chatBridges: IChatBridge) {
        mBridgeList.addAll(chatBridges)
    }

    val xmppConfig: IXmppConfigBridge?
        get() {
            for (item in mBridgeList) {
                if (item is IXmppConfigBridge) {
                    return item
                }
            }

            AppLogger.log(AppLogger.LogCategory.ERROR, "ChatBridgeProvider", "getXmppConfig()  is null,stop ImService ", null)
            ImCore.get().stopImService()
            return null
        }

    val xmppUserBridge: IXmppUserBridge?
        get() {
            for (item in mBridgeList) {
                if (item is IXmppUserBridge) {
                    return item
                }
            }

            AppLogger.log(AppLogger.LogCategory.ERROR, "ChatBridgeProvider", "getXmppConfig()  is null,stop ImService ", null)
            ImCore.get().stopImService()
            return null
        }
}
