/*
 * Derives XMPP connection settings from ImMessageInit's server host. The URL adds an xmpp scheme
 * and port 5222, the chat domain is the bare host, and the source is "Android".
 */
package com.evbelor.im.business.plugin.impl

import com.evbelor.im.business.init.ImMessageInit
import com.evbelor.im.core.config.IXmppConfigBridge

class XmppConfigBridgeImpl : IXmppConfigBridge {

    override fun getXmppServerUrl(): String {
        return "xmpp://" + ImMessageInit.getXmppServerUrl() + ":5222"
    }

    override fun getXmppSource(): String {
        return "Android"
    }

    override fun getXmppChatDomain(): String {
        return ImMessageInit.getXmppServerUrl()
    }
}
