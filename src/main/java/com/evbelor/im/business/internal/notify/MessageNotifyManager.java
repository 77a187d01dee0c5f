/*
 * Contract for handing one incoming message to notification processing.
 */
package com.evbelor.im.business.internal.notify;

import com.evbelor.im.business.msg.ImMessage;

public interface MessageNotifyManager {
    /**
     * 执行消息提示
     */
    void preformMessageNotify(final ImMessage packer);
}
