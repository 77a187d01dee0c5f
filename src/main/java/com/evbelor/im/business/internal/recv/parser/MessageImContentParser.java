package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessageBody;
import com.evbelor.im.business.msg.MessagePacker;

public class MessageImContentParser extends MessageParser<MessagePacker> {

    @Override
    public void parser(MessagePacker msgInChain) {
        ImMessage imMessage = msgInChain.messageIm();
        MessageBody msgBody = msgInChain.optMessageBody();
        if (imMessage != null && msgBody != null) {
            if (msgBody.data != null) {
                parserBody(imMessage, msgBody);
                parserSubType(imMessage, msgBody);
            }
        }
        LogUtils.log2File("MessageParser", "MessageImContentParser=" + imMessage);
        preformNextParser(msgInChain);
    }

    private void parserBody(ImMessage imMessage, MessageBody body) {
        LogUtils.log2File("MessageParser", "MessageImContentParser parserBody fromId=" + body.data.fromId );
        imMessage.msgId = body.data.id;
        imMessage.toId = body.data.toId;
        imMessage.fromId = body.data.fromId;
        imMessage.type = body.data.type;
        imMessage.fromType = (int) body.data.flag;
        // Every message that reaches this point gets status 3.
        imMessage.status = 3;
        imMessage.msgSendDate = body.data.created;
        // Example: current user 7. With fromId 7 and toId 9, the user type is 1 and the chat is 9.
        // With fromId 9, the user type is 0 and the chat is 9.
        if (getUserId() == body.data.fromId) {
            imMessage.setUserType(1);
            imMessage.setChatId(body.data.toId);
        } else {
            imMessage.setUserType(0);
            imMessage.setChatId(body.data.fromId);
        }
        imMessage.setReceivedMessage(true);
    }

    private void parserSubType(ImMessage imMessage, MessageBody body) {
        LogUtils.log2File("MessageParser", "MessageImContentParser parserSubType subType=" + body.data.subType );
        switch (body.data.subType) {
            case 1: {
                imMessage.msgText = body.data.content;
                imMessage.msgType = 1;
                break;
            }
            case 2: {
                imMessage.msgImgUrl = "tfs://" + body.data.content;
                imMessage.msgType = 2;
                break;
            }
            case 3: {
                imMessage.msgAudioUrl = "tfs://" + body.data.content;
                imMessage.msgType = 3;
                // Only audio that the current user did not send is marked as new.
                if (imMessage.getUserType() != 1) {
                    imMessage.setHasNew(1);
                }
                break;
            }
            // Any other subtype keeps the raw content as text and uses the subtype as msgType, so
            // subtype 4 gives msgType 4, which ServiceImMessageParser later treats as video.
            default: {
                imMessage.msgText = body.data.content;
                imMessage.msgType = body.data.subType;
            }
        }

    }
}
