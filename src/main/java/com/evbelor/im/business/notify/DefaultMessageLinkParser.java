/*
 * A link parser that returns an empty string for every message, whatever its actionType.
 */
package com.evbelor.im.business.notify;

/**
 * 消息盒跳转链接
 *
 */

public class DefaultMessageLinkParser implements MessageLinkParser {
    @Override
    public String parseLink(NotifyMessageContext context) {
        int actionType = context.getImMessage().actionType;
        return "";
    }
}
