/*
 * Filter meant to drop messages whose type and sub-type pair is not supported. Because
 * isSupportMessage returns true for every pair, every packer currently reaches the next parser. A
 * rejected packer would end the chain with only a log line and no ack.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;

public class MessageBodyTypeParser extends MessageParser<MessagePacker> {
    private String TAG = "MessageParser";

    @Override
    public void parser(MessagePacker message) {
        LogUtils.log2File(TAG, "MessageBodyTypeParser... ");
        int msgType = message.messageType();
        int subMsgType = message.messageSubType();
        if (!isSupportMessage(msgType, subMsgType)) {
            LogUtils.log2File(TAG, "MessageBodyTypeParser not support message(msgType=" + msgType + ",subMsgType=" +
                    subMsgType + ")");
            return;
        }
        preformNextParser(message);

    }

    /**
     * Both parameters are ignored; the result is the same for any input.
     */
    private boolean isSupportMessage(int msgType, int subMsgType) {
        //暂未做权限控制，所有类型都是支持的
        return true;
    }
}
