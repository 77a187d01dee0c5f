/*
 * Pairs an incoming ImMessage with the NotifyMessage being built for it, and is the object passed
 * along the parser chain. The NotifyMessage may start out null and is created the first time it is
 * requested.
 */
package com.evbelor.im.business.notify;

import com.evbelor.im.business.msg.ImMessage;

/**
 * 通知消息上下文
 *
 */

public class NotifyMessageContext {
    private ImMessage imMessage;
    private NotifyMessage notifyMessage;

    /**
     * Leaves notifyMessage null, so callers that read getNotifyMessage directly depend on
     * getOrCreateNotifyMessage having run first.
     */
    public NotifyMessageContext(ImMessage imMessage) {
        this(imMessage, null);
    }

    public NotifyMessageContext(ImMessage imMessage, NotifyMessage notifyMessage) {
        this.imMessage = imMessage;
        this.notifyMessage = notifyMessage;
    }

    public ImMessage getImMessage() {
        return imMessage;
    }

    public NotifyMessage getNotifyMessage() {
        return notifyMessage;
    }

    /**
     * 初始化通知消息
     */
    public NotifyMessage getOrCreateNotifyMessage() {
        if (notifyMessage == null) {
            notifyMessage = new NotifyMessage();
        }
        return notifyMessage;
    }

    /**
     * Null-safe: a context without an ImMessage counts as not offline.
     */
    public boolean isOfflineMessage() {
        return imMessage != null && imMessage.isLeaveMessage();
    }
}
