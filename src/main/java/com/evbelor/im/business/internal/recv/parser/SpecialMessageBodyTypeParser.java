/*
 * Stops the chain for hidden messages sent by the current user, identified by type 3, subtype
 * 80001 and a sender id equal to the logged-in user id. Every other packer goes on to the next
 * parser. Because this runs before the feature, store and notification parsers, such messages are
 * not stored or shown by this chain.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;

public class SpecialMessageBodyTypeParser extends MessageParser<MessagePacker> {

    @Override
    public void parser(MessagePacker msgInChain) {
        int msgType = msgInChain.messageType();
        int subMsgType = msgInChain.messageSubType();
        long msgFromId = msgInChain.msgFromId();
        LogUtils.log2File("MessageParser", "SpecialMessageBodyTypeParser message match(msgType=" + msgType + ",----subMsgType=" + subMsgType + ",----msgFromId=" + msgFromId + ")");
        //自己发出的隐藏消息不处理
        if (isMySelfHiddenMsg(msgType, subMsgType, msgFromId)) {
            LogUtils.log2File("MessageParser", "SpecialMessageBodyTypeParser isMySelfHiddenMsg  message match(msgType=" + msgType + ",----subMsgType=" + subMsgType + ",----msgFromId=" + msgFromId + ")");
            return;
        }
        this.preformNextParser(msgInChain);
    }

    private boolean isMySelfHiddenMsg(int msgType, int subMsgType, long msgFromId) {
        long userId = ConsultImClient.get().getUserInfoProvider().userId();
        // All three conditions must hold. For example, user 7 sending type 3 with subtype 80001 is
        // dropped, while the same message from sender 9 passes.
        return (userId == msgFromId && 3 == msgType && 80001 == subMsgType);
    }
}
