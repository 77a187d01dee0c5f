/*
 * Base class for summary handlers over NotifyMessageContext. Because convert simply returns
 * summary, subclasses supply only handle and summary.
 */
package com.evbelor.im.business.notify;

/**
 * 消息摘要解析器
 *
 */

public abstract class MessageSummaryParser implements ISummary<NotifyMessageContext>, INotification<String, NotifyMessageContext> {

    @Override
    public abstract boolean handle(NotifyMessageContext value);

    @Override
    public String convert(NotifyMessageContext value) {
        return summary(value);
    }

    @Override
    public abstract String summary(NotifyMessageContext value);

}
