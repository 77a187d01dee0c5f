/*
 * For packers with act type 4, sets the message's action type to 4 and takes the chat id from
 * "did" in the feature map. It also replaces the text of image, audio and video messages with
 * default summary text and marks the packer not to be saved. Packers with any other act type pass
 * through unchanged, and every packer is forwarded to the next parser.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.notify.summary.robot.DefaultTextFactory;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessageFeatureMap;
import com.evbelor.im.business.msg.MessagePacker;

public class ServiceImMessageParser extends MessageParser<MessagePacker> {
    @Override
    public void parser(MessagePacker msgInChain) {
        LogUtils.log2File("MessageParser", "ServiceImMessageParser... ");
        int actType = msgInChain.getMessageActType();
        if (4 == actType) {
            parseServiceMessage(msgInChain);
            // The save flag is cleared for act type 4 even when a null feature map or message made
            // parseServiceMessage return early.
            msgInChain.setSaveMessage(false);
        }
        LogUtils.log2File("MessageParser", "ServiceImMessageParser with  actType=" + actType);
        this.preformNextParser(msgInChain);
    }

    private void parseServiceMessage(MessagePacker msgInChain) {
        MessageFeatureMap featureMap = msgInChain.featureMap();
        ImMessage imMessage = msgInChain.messageIm();
        if (featureMap == null || imMessage == null) {
            return;
        }
        imMessage.actionType = 4;
        parserChatId(featureMap, imMessage);
        parserMessageType(imMessage);
    }

    private void parserChatId(MessageFeatureMap featureMap, ImMessage imMessage) {
        if (featureMap.containsKey("did") && featureMap.get("did") != null) {
            try {
                // The value is parsed as a double and truncated, so "12.0" gives 12. A malformed
                // value keeps the chat id set earlier by MessageImContentParser.
                imMessage.setChatId(Double.valueOf(featureMap.get("did").toString()).longValue());
            }catch (NumberFormatException e){
                LogUtils.log2File("MessageParser", "parserChatId numberExceprion" + e.getMessage());
            }
        }
    }

    private void parserMessageType(ImMessage imMessage) {
        // msgType comes from MessageImContentParser: 2 is image, 3 is audio, and 4 arrives through
        // its default branch. All other types keep their existing text.
        switch (imMessage.getMsgType()) {
            case 2:
                imMessage.setMsgText(DefaultTextFactory.getDefaultImageText());
                break;
            case 4:
                imMessage.setMsgText(DefaultTextFactory.getDefaultVideoText());
                break;
            case 3:
                imMessage.setMsgText(DefaultTextFactory.getDefaultRobotAudioText());
                break;
        }
    }
}
