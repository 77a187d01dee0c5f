/*
 * Callback contract invoked with an outgoing ImMessage alongside its XmppMessage, feature and data
 * parts and a string-keyed extra map.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.XmppMessage;

import java.util.HashMap;

public interface MessageSendParser {

    void parser(ImMessage messageIm,XmppMessage xmppMessage, XmppMessage.Feature  feature, XmppMessage.XmppData xmppData,
                HashMap<String, String> extra);
}
