/*
 * A step in the parser chain that drops any message whose fromId, toId or chatId lies in a
 * reserved range, and passes every other message to the next parser.
 */
package com.evbelor.im.business.notify;

import com.evbelor.im.business.msg.ImMessage;

/**
 * 默认过滤器，fromId、toId或chatId在10000-10909以内的消息不再传递给后续解析器
 *
 */

public final class DefaultMessageBetween10000And10909Filter extends NotifyMessageParser<NotifyMessageContext> {
    /**
     * The range is inclusive at both ends: 10000 and 10909 match, but 9999 and 10910 do not.
     */
    private boolean isBetween(long msgId) {
        return msgId >= 10000 && msgId <= 10909;
    }

    @Override
    public void parser(NotifyMessageContext context) {
        ImMessage imMessage = context.getImMessage();
        if (isBetween(imMessage.fromId) || isBetween(imMessage.toId) || isBetween(imMessage.chatId)) {
            return;
        }
        preformNextParser(context);
    }
}
