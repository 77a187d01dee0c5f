package com.evbelor.im.core.config

/**
 * Xmpp 的一些配置
 */
interface IXmppConfigBridge : IChatBridge {

    /**
     * 获取 Xmpp 的来源参数
     */
    fun getXmppSource(): String

    /**
     * 获取 Xmpp 服务器的域名
     */
    fun getXmppServerUrl(): String


    /**
     * Returned by ChatBridgeProvider.xmppConfig; only the first registered implementation is used.
     */
    fun getXmppChatDomain(): String
}
