/*
 * A step in the parser chain that stops messages with msgType 19000 and forwards every other
 * message to the next parser.
 */
package com.evbelor.im.business.notify;

/**
 * 默认过滤器，消息类型为19000的消息不再传递给后续解析器
 *
 */

public final class DefaultMessageTypeFilter extends NotifyMessageParser<NotifyMessageContext> {

    @Override
    public void parser(NotifyMessageContext context) {
        if (19000 == context.getImMessage().msgType) {
            return;
        }
        preformNextParser(context);
    }
}
