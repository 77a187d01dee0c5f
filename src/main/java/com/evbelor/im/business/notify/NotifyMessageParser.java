package com.evbelor.im.business.notify;

import com.evbelor.im.business.common.Parser;

/**
 * 消息通知过滤器
 *
 */

public abstract class NotifyMessageParser<T extends NotifyMessageContext> extends Parser<T> {
}
