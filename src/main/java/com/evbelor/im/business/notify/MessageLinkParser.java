/*
 * Single-method contract that produces a link string from a notification context.
 */
package com.evbelor.im.business.notify;

/**
 * 消息跳转链接
 *
 */

public interface MessageLinkParser {
    String parseLink(NotifyMessageContext context);
}
